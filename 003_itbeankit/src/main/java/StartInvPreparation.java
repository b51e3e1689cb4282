import java.awt.Button;
import java.awt.Color;

import kom.itbeankit.common.DataPool;
import kom.itbeankit.mm.InvPreparation;

/**
 * Its button opens a InvPreparation on 01-000-3532-flower.mbm from the code base, as the first bean of its
 * chain with a data pool of its own. File > New loads and shows it.
 */
public class StartInvPreparation extends java.applet.Applet {
	Button startButton = new Button("Start InvPreparation Applet");
	InvPreparation theBean;

	public void init() {
		setLayout(null);
		startButton.setBounds(36, 24, 220, 48);
		startButton.setBackground(new Color(12632256));
		add(startButton);
		// Each click builds a new bean with a new DataPool; theBean keeps only the latest one.
		startButton.addActionListener(event -> {
			theBean = new InvPreparation();
			theBean.setFirst(true);
			theBean.setPool(new DataPool());
			theBean.setTheFileURL(getCodeBase() + "01-000-3532-flower.mbm");
			theBean.start();
		});
	}
}
