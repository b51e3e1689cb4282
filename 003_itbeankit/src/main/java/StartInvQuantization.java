import java.awt.Button;
import java.awt.Color;

import kom.itbeankit.common.DataPool;
import kom.itbeankit.mm.InvQuantization;

/**
 * Its button opens a InvQuantization on 01-000-3537-flower.qua from the code base, as the first bean of its
 * chain with a data pool of its own. File > New loads and dequantizes it.
 */
public class StartInvQuantization extends java.applet.Applet {
	Button startButton = new Button("Start InvQuantization Applet");
	InvQuantization theBean;

	public void init() {
		setLayout(null);
		startButton.setBounds(36, 24, 220, 48);
		startButton.setBackground(new Color(12632256));
		add(startButton);
		// Each click builds a new bean with its own DataPool; theBean keeps only the latest, and
		// earlier ones are not stopped here.
		startButton.addActionListener(event -> {
			theBean = new InvQuantization();
			theBean.setFirst(true);
			theBean.setPool(new DataPool());
			// The URL is joined as text, so the file name is appended to the code base's string
			// form.
			theBean.setTheFileURL(getCodeBase() + "01-000-3537-flower.qua");
			theBean.start();
		});
	}
}
