import java.awt.Button;
import java.awt.Color;

import kom.itbeankit.common.DataPool;
import kom.itbeankit.mm.QuantizationBean;

/**
 * Its button opens a QuantizationBean on 01-000-3535-flower.dct from the code base, as the first bean of its
 * chain with a data pool of its own. Play (or File > New) loads and quantizes it.
 */
public class StartQuantization extends java.applet.Applet {
	Button startButton = new Button("Start Quantization Applet");
	QuantizationBean theBean;

	public void init() {
		setLayout(null);
		startButton.setBounds(36, 24, 220, 48);
		startButton.setBackground(new Color(12632256));
		add(startButton);
		// Each click builds a new bean with its own DataPool; theBean keeps only the latest, and
		// earlier ones are not stopped here.
		startButton.addActionListener(event -> {
			theBean = new QuantizationBean();
			theBean.setFirst(true);
			theBean.setPool(new DataPool());
			theBean.setTheFileURL(getCodeBase() + "01-000-3535-flower.dct");
			theBean.start();
		});
	}
}
