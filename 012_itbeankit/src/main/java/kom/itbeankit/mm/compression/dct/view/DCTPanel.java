/*
 * Lays out a MovePanel and a ShowBlockMove side by side and routes calls to them: setBasic,
 * setStep and setBlockR/G/B go to the MovePanel, while setBlockRR/GG/BB, setBlockRGB and
 * setlabelspanel go to the ShowBlockMove.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

public class DCTPanel extends Panel{
	
	MovePanel mp;
	ShowBlockMove sbm;
	
	
	public DCTPanel(){
		mp=new MovePanel();
		sbm=new ShowBlockMove();
		// GridLayout(1,2) places children in the order they are added, so mp sits in the left
		// column and sbm in the right.
		this.setLayout(new GridLayout(1,2));
		this.setSize(600,300);
		this.add(mp);
		this.add(sbm);
		
	}
	
	public void setBasic(double[][] Rval,double[][] Gval,double[][] Bval,int u,int v){
		mp.setBasic(Rval,Gval,Bval,u,v);
	}
	
	public void initmerda(){
	
	}
	public void setStep(double[][] R,double[][] G,double[][] B,int x,int y){
		
		mp.newStep(R,G,B,x,y);
	}
	
	public void setBlockR(double[][] matrixR){
		mp.setBlockR(matrixR);
	}
	public void setBlockG(double[][] matrixR){
		mp.setBlockG(matrixR);
	}
	public void setBlockB(double[][] matrixR){
		mp.setBlockB(matrixR);
	}
	
	public void setBlockRR(int[][] matrixR){
		sbm.setBlockRR(matrixR);
	}
	public void setBlockGG(int[][] matrixR){
		sbm.setBlockGG(matrixR);
	}
	public void setBlockBB(int[][] matrixR){
		sbm.setBlockBB(matrixR);
	}
	
	public void setBlockRGB(double[][] R,double[][] G,double[][] B ){
		sbm.setBlockR(R);
		sbm.setBlockG(G);
		sbm.setBlockB(B);
	}
	
	public void setlabelspanel(String first, String second){
		
		sbm.setLabels(first, second);
		this.repaint();
		this.validate();
	}
	
	
	/**
	 * AWT's default getInsets delegates to insets(), so this override gives a 10-pixel top and
	 * 20-pixel left margin.
	 */
	public Insets insets(){
		Insets ins=new Insets(10, 20, 0, 0);
		return ins;
	}
}
