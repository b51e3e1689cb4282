import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class Ftp extends Panel {

   Application outerparent;

   Button button1;
   Button button2;
   LIpercent liget;
   LIpercent lisend;

   TextField edit1;
   Label label1;
   Label label3;
   Label label4;
   TextField edit2;
   Label label5;

   public Ftp(Application topone) {
      setBackground(Color.gray);
      outerparent  = topone;
		setLayout(new GridLayout(2,3,5,5));

		button1 = new Button("get standard file");
		button1.disable();
      add(button1);
		liget = new LIpercent(5,5);
		add(liget);
		liget.setSize(100,15);
		liget.setData(outerparent.ftpreceived,outerparent.ftplength);
		label1 = new Label("");
      add(label1);

		button2 = new Button("send standard file");
		button2.disable();
      add(button2);
		lisend = new LIpercent(20,20);
		add(lisend);
		lisend.setSize(100,15);
		lisend.setData(outerparent.ftpcounter,outerparent.ftplength);
		label3 = new Label("");
      add(label3);

	}

	/**
	 * b controls the get button and a controls the send button.
	 */
	void setControl(boolean b,boolean a) {
       if (b) button1.enable();
       else button1.disable();
       if (a) button2.enable();
       else button2.disable();
   }



   public void clickedButton1() {
      // the other host sends its standard file here
      outerparent.peer.todo = Application.FTP;
   }



   public boolean action(Event evt, Object what) {

      if (evt.target == edit1)

           outerparent.ftplength = Integer.parseInt(edit1.getText());
       
      return super.action(evt,what);
   }


   /**
    * Action events from the two buttons are handled here and marked as consumed. Other events go
    * to the superclass, which in AWT passes action events on to action().
    */
   public boolean handleEvent(Event evt) {
      if(evt.id == Event.ACTION_EVENT && evt.target==button2)
       {clickedButton2();
       return true;
       }
      else if(evt.id == Event.ACTION_EVENT && evt.target==button1)
       {clickedButton1();
       return true;
       }
       else
       return super.handleEvent(evt);
    }



   /**
    * After disabling itself, the button stays disabled until setControl enables it again.
    */
   public void clickedButton2() {
      button2.disable();
      outerparent.todo = Application.FTP;
   }

}
