/*
 * Animates packets crossing a network pipe from a sender to a receiver as a Swing applet, with
 * adjustable bandwidth, delay, loss rate and media type. init places every component at fixed
 * pixel bounds and registers three listener classes, each of which routes an event by its source
 * to a handler method on the applet. Play or forward starts a PacketMovement thread, which
 * advances a shared TransmissionTime and asks the packet panel to repaint. The panel's update then
 * rebuilds every packet position from that time, the chosen bandwidth and delay, and the
 * loss-marked TransmittedText, and sets the progress bars and the received text. Most setting
 * changes end by calling the stop handler, which discards the thread and hides the run panels, so
 * the next run starts again from time zero.
 */
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import com.symantec.itools.swing.JButtonGroupPanel;
import com.symantec.itools.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;

import symantec.itools.lang.Context;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

/**
 * The static nested panel and thread classes read the fields below directly, through the applet
 * reference they store.
 */
public class JAppletQoS extends JApplet
{
	JPanel JPanelQoS = new JPanel();
	JPanel JPanelTransmission = new JPanel();
	ImageViewer imageViewerTransmission = new ImageViewer();
	/**
	 * Receives this applet so its update can read the bandwidth, delay, transmitted text and
	 * offscreen buffer; it stays hidden until a run starts, and by then init has created the
	 * buffer.
	 */
	JPanelPack_c JPanelPack = new JPanelPack_c(this);
	ImageViewer imageViewerRoute = new ImageViewer();
	ImageViewer imageViewerTransmissionCut = new ImageViewer();
	ImageViewer imageViewerInternet = new ImageViewer();
	JLabel JLabelSender = new JLabel();
	JLabel JLabelReceiver = new JLabel();
	JPanel JPanelRcvd = new JPanel();
	JScrollPane JScrollPaneRcvdText = new JScrollPane();
	JEditorPane JEditorPaneRcvdText = new JEditorPane();
	ImageViewer imageViewerRcvd = new ImageViewer();
	JPanel JPanelReceived = new JPanel();
	JProgressBar JProgressBarReceived = new JProgressBar();
	JLabel JLabelReceivedValue = new JLabel();
	JLabel JLabelReceived = new JLabel();
	JPanel JPanelSend = new JPanel();
	JScrollPane JScrollPaneSendText = new JScrollPane();
	JEditorPane JEditorPaneSendText = new JEditorPane();
	ImageViewer imageViewerSend = new ImageViewer();
	JLabel JLabelMediaType = new JLabel();
	JButtonGroupPanel JButtonGroupPanelMediaType = new JButtonGroupPanel();
	JRadioButton JRadioButtonText = new JRadioButton();
	JRadioButton JRadioButtonGraphics = new JRadioButton();
	JButtonGroupPanel JButtonGroupPanelGraphicsCodec = new JButtonGroupPanel();
	JRadioButton JRadioButtonBMP = new JRadioButton();
	JRadioButton JRadioButtonGIF = new JRadioButton();
	JRadioButton JRadioButtonJPG = new JRadioButton();
	JPanel JPanelSent = new JPanel();
	JLabel JLabelSent = new JLabel();
	JProgressBar JProgressBarSent = new JProgressBar();
	JLabel JLabelSentValue = new JLabel();
	JPanel JPanelControls = new JPanel();
	JButton JButtonStop = new JButton();
	JButton JButtonBack = new JButton();
	JButton JButtonFwd = new JButton();
	JButton JButtonPause = new JButton();
	JButton JButtonPlay = new JButton();
	JLabel JLabelLoss = new JLabel();
	JLabel JLabelLevel = new JLabel();
	JCheckBox JCheckBoxCut = new JCheckBox();
	JButton JButtonLevelDown = new JButton();
	JButton JButtonLevelUp = new JButton();
	JTextPane JTextPaneLevel = new JTextPane();
	JComboBox JComboBoxLoss = new JComboBox();
	JScrollPane JScrollPaneInfo = new JScrollPane();
	JTextArea JTextAreaInfo = new JTextArea();
	StringComboBoxModel stringComboBoxModelLoss = new StringComboBoxModel();
	/**
	 * Set by dragging in the transmission panel; update turns it into the spacing between packet
	 * sends, and 0 means no packet is drawn or counted.
	 */
	public double ChosenBandwidth = 0.5; // of 1
	/**
	 * update turns this into the time a packet needs to cross the 310-pixel strip; 0 makes every
	 * sent packet arrive at once.
	 */
	public double ChosenDelay = 0.5; // of 1
	/**
	 * Play and forward reset this to the text length, or to 10 for graphics, before each run; it
	 * is also the divisor for the percent values.
	 */
	public int PacketsToSend = 66;
	/**
	 * Copy of the sent data in which each lost packet's character is replaced by char 7; for the
	 * current run its length equals PacketsToSend, which update relies on when it indexes by
	 * packet number.
	 */
	public String TransmittedText;


	// transmission error probability / filesize correspond the error probability
	protected String TransString[] = new String[21]; // graphics of transmission pipe
	/**
	 * TransString and BildString are indexed by the loss combo box index, so each needs exactly
	 * one entry per combo item, 21 in all.
	 */
	protected String BildString[] = new String[21]; // graphics of received picture
	/**
	 * Together with a BildString entry and a random digit these form the received picture name;
	 * the codec handlers overwrite both, and only JPG changes the extension.
	 */
	protected String GraphicsType = "images/bmp"; 
	protected String FileExt = ".gif"; 

	/**
	 * Non-null exactly while a run exists: Play or forward create it and stop clears it, and many
	 * handlers test it to choose between starting a run and steering the current one.
	 */
	protected PacketMovement PackMove;


	public void init()
	{
		Context.setApplet(this); 

		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

		// Null layout throughout, so every component below is placed only by its setBounds call.
		getContentPane().setLayout(null);
		setSize(794,495);
		
		JPanelQoS.setLayout(null);
		getContentPane().add(JPanelQoS);
		JPanelQoS.setBackground(Color.gray);
		JPanelQoS.setBounds(12,4,776,366);
		JPanelTransmission.setLayout(null);
		JPanelQoS.add(JPanelTransmission);
		JPanelTransmission.setBackground(Color.lightGray);
		JPanelTransmission.setBounds(148,3,480,360);
		//{{INIT_CONTROLS
		try 
		{
			// A bad URL or a vetoed property leaves the viewer without this image, and init
			// carries on.
			imageViewerTransmission.setImageURL(RelativeURL.getURL("images/transmission000.gif"));
		} catch (MalformedURLException e) {} 
		catch (java.beans.PropertyVetoException e) {}
		try { imageViewerTransmission.setStyle(2); } catch (java.beans.PropertyVetoException e) {}
		JPanelTransmission.add(imageViewerTransmission);
		imageViewerTransmission.setBounds(123,90,234,180);
		
		// Offscreen buffer that the packet panel draws into; its 310x40 size matches the panel
		// bounds set below and the rectangle update clears.
		bgi = createImage(310,40);
		bgg = bgi.getGraphics();
		bgp = getImage(getDocumentBase(),"images/pack.gif");
		bgp1 = getImage(getDocumentBase(),"images/pack_kaputt.gif");
		bgp2 = getImage(getDocumentBase(),"images/pack_bumm.gif");
		// checkAll(true) only starts loading the three packet images and returns at once;
		// drawImage with the panel as observer repaints the panel as the images arrive.
		mt = new MediaTracker(this);
		mt.addImage(bgp,0);
		mt.addImage(bgp1,0);
		mt.addImage(bgp2,0);
		mt.checkAll(true);

		JPanelPack.setLayout(null);
		JPanelTransmission.add(JPanelPack);
		JPanelPack.setBackground(Color.darkGray);
		JPanelPack.setBounds(83,157,310,40);
		// Stays hidden until Play or forward, so no packets are painted while there is no run.
		JPanelPack.setVisible(false);
		try 
		{
			imageViewerRoute.setImageURL(RelativeURL.getURL("images/transmission.route01.gif"));
		} catch (MalformedURLException e) {} 
		catch (java.beans.PropertyVetoException e) {}
		try { imageViewerRoute.setStyle(2); } catch (java.beans.PropertyVetoException e) {}
		JPanelTransmission.add(imageViewerRoute);
		imageViewerRoute.setBounds(0,0,480,360);
		try 
		{
			imageViewerTransmissionCut.setImageURL(RelativeURL.getURL("images/transmission_cut000.gif"));
		} catch (MalformedURLException e) {} 
		catch (java.beans.PropertyVetoException e) {}
		try { imageViewerTransmissionCut.setStyle(2); } catch (java.beans.PropertyVetoException e) {}
		JPanelTransmission.add(imageViewerTransmissionCut);
		imageViewerTransmissionCut.setBounds(123,90,234,180);
		try 
		{
			imageViewerInternet.setImageURL(RelativeURL.getURL("images/Internet_Wolke.gif"));
		} catch (MalformedURLException e) {} 
		catch (java.beans.PropertyVetoException e) {}
		try { imageViewerInternet.setStyle(2); } catch (java.beans.PropertyVetoException e) {}

		JPanelTransmission.add(imageViewerInternet);


		imageViewerInternet.setBounds(0,0,480,360);
		JLabelSender.setText("Sender");
		JPanelTransmission.add(JLabelSender);
		JLabelSender.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelSender.setBounds(6,205,48,24);
		JLabelReceiver.setText("Receiver");
		JPanelTransmission.add(JLabelReceiver);
		JLabelReceiver.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelReceiver.setBounds(420,205,55,24);
		JPanelRcvd.setLayout(null);
		JPanelQoS.add(JPanelRcvd);
		JPanelRcvd.setBackground(Color.lightGray);
		JPanelRcvd.setBounds(631,3,142,360);
		JScrollPaneRcvdText.setOpaque(true);
		JPanelRcvd.add(JScrollPaneRcvdText);
		JScrollPaneRcvdText.setBounds(4,30,124,112);
		JEditorPaneRcvdText.setText("*no data received yet*");
		// Display only; during a run update overwrites it on every frame.
		JEditorPaneRcvdText.setEditable(false);
		JScrollPaneRcvdText.getViewport().add(JEditorPaneRcvdText);
		JEditorPaneRcvdText.setBackground(new Color(225, 225, 225));
		JEditorPaneRcvdText.setBounds(0,0,121,109);
		try 
		{
			imageViewerRcvd.setImageURL(RelativeURL.getURL("images/original.gif"));
		} catch (MalformedURLException e) {} 
		catch (java.beans.PropertyVetoException e) {}
		try { imageViewerRcvd.setStyle(2); } catch (java.beans.PropertyVetoException e) {}
		JPanelRcvd.add(imageViewerRcvd);
		imageViewerRcvd.setBounds(1,5,140,140);
		// The picture views stay hidden while text is the media type; the media and codec handlers
		// switch them.
		imageViewerRcvd.setVisible(false);
		JPanelReceived.setLayout(null);
		JPanelRcvd.add(JPanelReceived);
		JPanelReceived.setBounds(4,150,136,35);
		JProgressBarReceived.setValue(50);
		JPanelReceived.add(JProgressBarReceived);
		JProgressBarReceived.setBounds(1,20,93,10);
		JLabelReceivedValue.setText("100%");
		JPanelReceived.add(JLabelReceivedValue);
		JLabelReceivedValue.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelReceivedValue.setBounds(96,17,30,15);
		JLabelReceived.setText("Received so far...");
		JPanelReceived.add(JLabelReceived);
		JLabelReceived.setBounds(1,1,125,16);
		JPanelReceived.setVisible(false);
		JPanelSend.setLayout(null);
		JPanelQoS.add(JPanelSend);
		JPanelSend.setBackground(Color.lightGray);
		JPanelSend.setBounds(3,3,142,360);
		JScrollPaneSendText.setOpaque(true);
		JPanelSend.add(JScrollPaneSendText);
		JScrollPaneSendText.setBounds(4,30,124,112);
		JEditorPaneSendText.setText("The quick brown fox jumps over the enthusiastic Martin and Sabine.");
		JScrollPaneSendText.getViewport().add(JEditorPaneSendText);
		JEditorPaneSendText.setBounds(0,0,121,109);
		try 
		{
			imageViewerSend.setImageURL(RelativeURL.getURL("images/original.gif"));
		} catch (MalformedURLException e) {} 
		catch (java.beans.PropertyVetoException e) {}
		try { imageViewerSend.setStyle(2); } catch (java.beans.PropertyVetoException e) {}
		JPanelSend.add(imageViewerSend);
		imageViewerSend.setBounds(1,5,140,140);
		imageViewerSend.setVisible(false);
		JLabelMediaType.setText("Media Type");
		JPanelSend.add(JLabelMediaType);
		JLabelMediaType.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelMediaType.setBounds(10,190,72,24);
		JButtonGroupPanelMediaType.setLayout(null);
		JPanelSend.add(JButtonGroupPanelMediaType);
		JButtonGroupPanelMediaType.setBackground(Color.lightGray);
		JButtonGroupPanelMediaType.setBounds(9,215,108,38);
		JRadioButtonText.setText("Text");
		JRadioButtonText.setActionCommand("Text");
		JRadioButtonText.setSelected(true);
		JButtonGroupPanelMediaType.add(JRadioButtonText);
		JRadioButtonText.setFont(new Font("Dialog", Font.BOLD, 12));
		JRadioButtonText.setBounds(4,2,99,23);
		JRadioButtonGraphics.setText("Graphics");
		JRadioButtonGraphics.setActionCommand("Graphics");
		JButtonGroupPanelMediaType.add(JRadioButtonGraphics);
		JRadioButtonGraphics.setFont(new Font("Dialog", Font.BOLD, 12));
		JRadioButtonGraphics.setBounds(4,18,99,22);
		// The graphics choice appears only at level 2, through
		// JTextPaneLevel_ChangeText_Interaction2.
		JRadioButtonGraphics.setVisible(false);
		JButtonGroupPanelGraphicsCodec.setLayout(null);
		JPanelSend.add(JButtonGroupPanelGraphicsCodec);
		JButtonGroupPanelGraphicsCodec.setBackground(Color.lightGray);
		JButtonGroupPanelGraphicsCodec.setBounds(20,250,109,69);
		JButtonGroupPanelGraphicsCodec.setVisible(false);
		JRadioButtonBMP.setText("BMP");
		JRadioButtonBMP.setActionCommand("BMP");
		JRadioButtonBMP.setSelected(true);
		JButtonGroupPanelGraphicsCodec.add(JRadioButtonBMP);
		JRadioButtonBMP.setBounds(4,0,105,19);
		JRadioButtonGIF.setText("GIF");
		JRadioButtonGIF.setActionCommand("GIF");
		JButtonGroupPanelGraphicsCodec.add(JRadioButtonGIF);
		JRadioButtonGIF.setBounds(4,20,59,12);
		JRadioButtonJPG.setText("JPG");
		JRadioButtonJPG.setActionCommand("JPG");
		JButtonGroupPanelGraphicsCodec.add(JRadioButtonJPG);
		JRadioButtonJPG.setBounds(4,32,81,23);
		JPanelSent.setLayout(null);
		JPanelSend.add(JPanelSent);
		// The sent and received panels share the same bounds in their side panels and are shown
		// together only during a run.
		JPanelSent.setBounds(4,150,136,35);
		JLabelSent.setText("Sent so far...");
		JPanelSent.add(JLabelSent);
		JLabelSent.setBounds(1,1,125,16);
		JProgressBarSent.setValue(0);
		JPanelSent.add(JProgressBarSent);
		JProgressBarSent.setBounds(1,20,93,10);
		JLabelSentValue.setText("0%");
		JPanelSent.add(JLabelSentValue);
		JLabelSentValue.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelSentValue.setBounds(96,17,30,15);
		JPanelSent.setVisible(false);
		JPanelControls.setLayout(null);
		getContentPane().add(JPanelControls);
		JPanelControls.setBounds(324,384,447,108);
		JButtonStop.setText("Stop");
		JButtonStop.setActionCommand("Stop");
		JPanelControls.add(JButtonStop);
		JButtonStop.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonStop.setBounds(0,84,60,24);
		JButtonBack.setText("<");
		JButtonBack.setActionCommand("<");
		JPanelControls.add(JButtonBack);
		JButtonBack.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonBack.setBounds(60,84,48,24);
		JButtonFwd.setText(">");
		JButtonFwd.setActionCommand(">");
		JPanelControls.add(JButtonFwd);
		JButtonFwd.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonFwd.setBounds(108,84,48,24);
		JButtonPause.setText("||");
		JButtonPause.setActionCommand("||");
		JPanelControls.add(JButtonPause);
		JButtonPause.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonPause.setBounds(204,84,48,24);
		JButtonPlay.setText(">>");
		JButtonPlay.setActionCommand(">>");
		JPanelControls.add(JButtonPlay);
		JButtonPlay.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonPlay.setBounds(156,84,48,24);
		JLabelLoss.setText("Loss (in %)");
		JPanelControls.add(JLabelLoss);
		JLabelLoss.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelLoss.setBounds(276,0,60,24);
		JLabelLevel.setText("Level");
		JPanelControls.add(JLabelLevel);
		JLabelLevel.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabelLevel.setBounds(327,84,36,24);
		JCheckBoxCut.setText("cut transmission pipe");
		JCheckBoxCut.setActionCommand("cut transmission pipe");
		JPanelControls.add(JCheckBoxCut);
		JCheckBoxCut.setFont(new Font("Dialog", Font.BOLD, 10));
		JCheckBoxCut.setBounds(0,0,144,24);
		JButtonLevelDown.setText("-1");
		JButtonLevelDown.setActionCommand("-1");
		JPanelControls.add(JButtonLevelDown);
		JButtonLevelDown.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonLevelDown.setBounds(276,84,48,24);
		JButtonLevelUp.setText("+1");
		JButtonLevelUp.setActionCommand("+1");
		JPanelControls.add(JButtonLevelUp);
		JButtonLevelUp.setFont(new Font("Dialog", Font.BOLD, 10));
		JButtonLevelUp.setBounds(384,84,49,24);
		// The level text also holds state: the level buttons parse it and keep it at 1 or 2.
		JTextPaneLevel.setText("1");
		JTextPaneLevel.setEditable(false);
		JPanelControls.add(JTextPaneLevel);
		JTextPaneLevel.setBackground(new Color(225, 225, 225));
		JTextPaneLevel.setBounds(359,84,22,24);
		JComboBoxLoss.setModel(stringComboBoxModelLoss);
		JComboBoxLoss.setMaximumRowCount(6);
		JPanelControls.add(JComboBoxLoss);
		JComboBoxLoss.setBounds(360,0,72,24);
		JScrollPaneInfo.setOpaque(true);
		getContentPane().add(JScrollPaneInfo);
		JScrollPaneInfo.setBounds(12,372,300,120);
		JScrollPaneInfo.getViewport().add(JTextAreaInfo);
		JTextAreaInfo.setBounds(0,0,297,117);
		JTextAreaInfo.append("Bandwidth / max.Bandwidth ="+ChosenBandwidth+"\n");
		JTextAreaInfo.append("Delay / max.Delay ="+ChosenDelay+"\n");
		JTextAreaInfo.append("Bandwidth & Delay can be changed by\n");
		JTextAreaInfo.append("dragging the mouse while mousebutton\n");
		JTextAreaInfo.append("is pressed.\n");
		// The order of these items defines the indexes used by TransString, BildString and the
		// switch in GenTransmittedText, so all four must change together.
		stringComboBoxModelLoss.setItems(new String[] {
		"0",
		"0,05",
		"0,1",
		"0,15",
		"0,2",
		"0,3",
		"0,4",
		"0,5",
		"1",
		"5",
		"10",
		"15",
		"20",
		"30",
		"40",
		"50",
		"60",
		"70",
		"80",
		"90",
		"100"});
		
		// transmission error probability / filesize correspond the error probability
		BildString[0]="00000";
		BildString[1]="00005";
		BildString[2]="00010";
		BildString[3]="00015";
		BildString[4]="00020";
		BildString[5]="00030";
		BildString[6]="00040";
		BildString[7]="00050";
		BildString[8]="00100";
		BildString[9]="00500";
		BildString[10]="01000";
		BildString[11]="01500";
		BildString[12]="02000";
		BildString[13]="03000";
		BildString[14]="04000";
		BildString[15]="05000";
		BildString[16]="06000";
		BildString[17]="07000";
		BildString[18]="08000";
		BildString[19]="09000";
		BildString[20]="10000";

		// Pipe image suffix for each loss index; indexes 1 to 8 share a single image.
		TransString[0]="000";
		TransString[1]="001";
		TransString[2]="001";
		TransString[3]="001";
		TransString[4]="001";
		TransString[5]="001";
		TransString[6]="001";
		TransString[7]="001";
		TransString[8]="001";
		TransString[9]="005";
		TransString[10]="010";
		TransString[11]="015";
		TransString[12]="020";
		TransString[13]="030";
		TransString[14]="040";
		TransString[15]="050";
		TransString[16]="060";
		TransString[17]="070";
		TransString[18]="080";
		TransString[19]="090";
		TransString[20]="100";

		
		// Runs after both tables are filled and before any item listener is registered, so this
		// selection neither calls the loss handler nor writes to the info area.
		JComboBoxLoss.setSelectedIndex(0);
		//}}
		
		//{{REGISTER_LISTENERS
		SymItem lSymItem = new SymItem();
		// One SymItem and one SymAction serve all the controls and dispatch by event source.
		JCheckBoxCut.addItemListener(lSymItem);
		SymAction lSymAction = new SymAction();
		JButtonLevelDown.addActionListener(lSymAction);
		JButtonLevelUp.addActionListener(lSymAction);
		JRadioButtonText.addItemListener(lSymItem);
		JRadioButtonGraphics.addItemListener(lSymItem);
		JRadioButtonBMP.addItemListener(lSymItem);
		JRadioButtonGIF.addItemListener(lSymItem);
		JRadioButtonJPG.addItemListener(lSymItem);
		JComboBoxLoss.addItemListener(lSymItem);
		SymMouseMotion lSymMouseMotion = new SymMouseMotion(this);
		JPanelTransmission.addMouseMotionListener(lSymMouseMotion);
		JButtonPlay.addActionListener(lSymAction);
		JButtonStop.addActionListener(lSymAction);
		JButtonPause.addActionListener(lSymAction);
		JButtonFwd.addActionListener(lSymAction);
		JButtonBack.addActionListener(lSymAction);
		//}}
	}

	/**
	 * Pads with a leading zero below 10, e.g. 7 gives "07" and 42 stays "42".
	 */
	protected String Null(int Integer){
//int format with always 2 digits (with leading zero)
		if(Integer<10){
			return "0"+Integer;
			}
		else {
			return ""+Integer;
			}
		}

	/**
	 * bgi is the buffer and bgg its graphics; update draws bgp for intact packets and for lost
	 * ones below x 75, bgp1 for lost ones from 75, and bgp2 from 150.
	 */
	Image bgi, bgp, bgp1, bgp2;
	Graphics bgg;
	MediaTracker mt;

	/**
	 * Redraws the whole transmission state from scratch on every paint and keeps no state besides
	 * the applet reference.
	 */
	static class JPanelPack_c extends JPanel
	{
		private final JAppletQoS applet;
		public void paint(Graphics g)
		{
			// Sends paint through update, so each frame is built in the offscreen buffer and
			// copied to the screen with a single drawImage.
			update(g);
		}
		
		public void update(Graphics g)
		{
			int	i, PositionPack;
			int SentSoFar=0, RcvdSoFar=0;
			String RcvdText = "";
			// Percent each packet is worth, e.g. 10 packets give 10.0, so 4 sent packets show 40
			// percent.
			double WantedAmountPerc = (100.0/applet.PacketsToSend);
			// Time units between two packet sends: bandwidth 0.5 gives 438-200 = 238 and bandwidth
			// 1 gives 38, so higher bandwidth packs the packets closer together.
			int Shrink = (int) (438-400*(applet.ChosenBandwidth));
			// Time units a packet needs to cross the strip: delay 0.5 gives 10+200 = 210.
			int Extend = (int) (10+400*(applet.ChosenDelay));
			// Delay 0 would give 10, but it is forced to 0 so that the loop below treats every
			// sent packet as already received.
			if(applet.ChosenDelay==0){
				Extend = 0;
				}

			applet.bgg.setColor(Color.lightGray);		
			// Clears the whole buffer first, because every visible packet is drawn again below.
			applet.bgg.fill3DRect(0,0,310,40,true);

			// With no run or with zero bandwidth nothing is drawn and both counts stay at 0.
			if(applet.PackMove != null && applet.ChosenBandwidth>0.0)
			{
				// i is the send time offset of packet number SentSoFar
				i = 0; SentSoFar = 0;
				// Walks from the first packet sent (i = 0, the oldest and farthest right) to the
				// newest, stopping at the current time or the last packet. Positions fall as i
				// grows, so all received packets come before any packet still in flight, RcvdSoFar
				// equals SentSoFar while packets arrive, and charAt(RcvdSoFar) reads the same
				// packet.
				while (i < applet.PackMove.TransmissionTime && SentSoFar<applet.PacketsToSend)
				{
					PositionPack = applet.PackMove.TransmissionTime-i;
					if(Extend!=0){
						// Scales a packet's age to pixels: with time 420 and Extend 210 the first
						// packet gets 310*420/210 = 620, past the edge, so it counts as received;
						// the packet sent at 238 gets 310*182/210 = 268.
						PositionPack = (int) (310.0*PositionPack/Extend);
						}
					else {
						 PositionPack = 1000; //Extend=0=delay 0
						 }
					// Packets still inside the 310-pixel strip are drawn; packets at or past its
					// edge count as received.
					if(PositionPack<310){
						if(applet.TransmittedText.charAt(SentSoFar)!=7){ // Bell char marks a lost packet
							applet.bgg.drawImage(applet.bgp,PositionPack,1,this);
							}
						else {
							// A lost packet changes picture with its position: intact below 75,
							// bgp1 from 75, bgp2 from 150, and it is not drawn from 230 to the
							// edge; once it passes 310 it is still counted below.
							if (PositionPack<230) // lost packet vanishes from here on
								{
								if (PositionPack<150) // lost packet breaks up
									{
									if (PositionPack<75) // lost packet still looks intact
										{
										applet.bgg.drawImage(applet.bgp,PositionPack,1,this);
										}
									else{
										applet.bgg.drawImage(applet.bgp1,PositionPack,1,this);
										}
									}
								else{
									applet.bgg.drawImage(applet.bgp2,PositionPack,1,this);
									}
								}
							}
						}
					else {
						char RcvdChar = applet.TransmittedText.charAt(RcvdSoFar);
						if(RcvdChar!=7){ // lost packets are not shown as received
							RcvdText = RcvdText+RcvdChar;
							}
						// Lost packets count toward the received total as well, so the received
						// bar reaches 100 percent even with loss.
						RcvdSoFar++;
						}
					// The next packet was sent Shrink time units later.
					i = i+Shrink;
					SentSoFar++;
					}
				}
			// Zero bandwidth shows 0 percent without using SentSoFar.
			if(applet.ChosenBandwidth==0.0){ 
				applet.JProgressBarSent.setValue(0);
				applet.JLabelSentValue.setText("0%");
				}
			else {	
				// Percent sent, capped at 100, e.g. 4 of 10 packets give 40.
				i = (int) (WantedAmountPerc*SentSoFar);
				if(i>100) i=100;
				applet.JProgressBarSent.setValue(i);
				applet.JLabelSentValue.setText(i+"%");
				}
			if(applet.ChosenBandwidth==0.0 || RcvdSoFar<1) {
				applet.JProgressBarReceived.setValue(0);
				applet.JLabelReceivedValue.setText("0%");
				}
			else {
				// From here on RcvdSoFar holds a percent instead of a count.
				RcvdSoFar = (int) (WantedAmountPerc*RcvdSoFar);
				// Reaching 100 percent ends the run: graphics mode shows the received picture, and
				// stop ends the thread and hides the run panels, while the text view keeps the
				// text set below.
				if(RcvdSoFar>=100) { RcvdSoFar=100;
					if(applet.JRadioButtonGraphics.isSelected()){
						applet.imageViewerRcvd.setVisible(true);
						}
					applet.JButtonStop_actionPerformed(null);
					}
				applet.JProgressBarReceived.setValue(RcvdSoFar);
				applet.JLabelReceivedValue.setText(RcvdSoFar+"%");
				};
			// Holds only the delivered, non-lost characters, in send order.
			applet.JEditorPaneRcvdText.setText(RcvdText);
			// Copies the finished frame to the screen in one call.
			g.drawImage(applet.bgi,0,0,this);
		}
		JPanelPack_c(JAppletQoS applet)
		{
			this.applet = applet;
		}
	}

	/**
	 * Called by the movement thread after each time step; repaint only queues a paint, and update
	 * reads the thread's TransmissionTime at the moment it runs.
	 */
	void PackAnimation(int Time_in)
	{
		JPanelPack.repaint();
	}

	/**
	 * Clock thread for a run: StepsToRun -1 runs without end, 0 pauses, and a positive count
	 * advances that many time units and then pauses.
	 */
	static class PacketMovement extends Thread 
   	{
      		private final JAppletQoS applet; //Applet context
   
      		public volatile int TransmissionTime; //Thread-state, set by the buttons on another thread
      		/**
      		 * Time units still to advance; -1 means unlimited, because only positive values are
      		 * counted down.
      		 */
      		public volatile int StepsToRun;
 
      		public void run()
      		{
         		try
         		{
            			while(true) 
            			{
                			// Advances up to two time units per 10 ms tick and checks StepsToRun
                			// before each one, so a remaining count of 1 advances only one unit;
                			// forward's 20 takes ten ticks.
                			if( StepsToRun!=0 )
                			{
                    				if(StepsToRun>0) { StepsToRun--; }
                    				TransmissionTime++;
						if( StepsToRun!=0 )
						{
							if(StepsToRun>0) { StepsToRun--; }
							TransmissionTime++;
						}
						// Repaints only when time has moved, so a paused run does no drawing.
						applet.PackAnimation(TransmissionTime);
						}
						Thread.sleep(10); // also while paused, so that the loop does not spin
					}
				}
			catch(InterruptedException e)
			{
				// An interrupt ends the thread without further work.
				return;
			}
      		}  

      		PacketMovement( JAppletQoS param )
      		{
         		applet = param;
      		}
   	}

	
	/**
	 * Passes each item event to its handler by comparing its source with the applet's controls;
	 * events from any other source are ignored.
	 */
	class SymItem implements ItemListener{
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == JCheckBoxCut)
				JCheckBoxCut_itemStateChanged(event);
			else if (object == JRadioButtonText)
				JRadioButtonText_itemStateChanged(event);
			else if (object == JRadioButtonGraphics)
				JRadioButtonGraphics_itemStateChanged(event);
			else if (object == JRadioButtonBMP)
				JRadioButtonBMP_itemStateChanged(event);
			else if (object == JRadioButtonGIF)
				JRadioButtonGIF_itemStateChanged(event);
			else if (object == JRadioButtonJPG)
				JRadioButtonJPG_itemStateChanged(event);
			else if (object == JComboBoxLoss)
				JComboBoxLoss_itemStateChanged(event);
		}
	}

	void JCheckBoxCut_itemStateChanged(ItemEvent event) {
		JCheckBoxCut_itemStateChanged_Interaction1(event);
	}

	void JCheckBoxCut_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			// Flips the current visibility instead of following the check state. Play and forward
			// call setSelected(true) and then hide the view explicitly, so it ends up hidden
			// whatever this flip did.
			imageViewerTransmission.setVisible(! imageViewerTransmission.isVisible());
			// messages only while no animation is running
			if (PackMove == null) {
				if (imageViewerTransmission.isVisible() ==false) {
					JTextAreaInfo.append("Now you can look inside the transmission" + " pipe!\n");
					}
				else {
					JTextAreaInfo.append("Now you can see the transmission pipe" + " in whole!\n");
					}
				}
			}
		catch(Exception e)
			{ return; 
			}
		}
	
	
	void JButtonLevelDown_actionPerformed(ActionEvent event) {
		// Keeps the level at 1 or above; with the guard in level up the level stays at 1 or 2, and
		// each change ends any run through JTextPaneLevel_ChangeText.
		if ( Integer.parseInt(JTextPaneLevel.getText())!=1) {JButtonLevelDown_actionPerformed_Interaction1(event); JTextPaneLevel_ChangeText();}
	}

	void JButtonLevelDown_actionPerformed_Interaction1(ActionEvent event) {
		try {
			JTextPaneLevel.setText(String.valueOf(Integer.parseInt(JTextPaneLevel.getText()) - 1));
			JTextAreaInfo.append("You have choosen a lower learning complexity.\n");
			JTextAreaInfo.append("The media storage icons changed to computer" + " icons.\n");
			}
		catch(Exception e)
			{ return; 
			}
		}

	void JButtonLevelUp_actionPerformed(ActionEvent event) {
		// Acts only below level 2, the highest level.
		if ( Integer.parseInt(JTextPaneLevel.getText())!=2) {JButtonLevelUp_actionPerformed_Interaction1(event); JTextPaneLevel_ChangeText();}
	}

	void JButtonLevelUp_actionPerformed_Interaction1(ActionEvent event) {
		try {
			JTextPaneLevel.setText(String.valueOf(Integer.parseInt(JTextPaneLevel.getText()) + 1));
			JTextAreaInfo.append("You have choosen a higher learning complexity.\n");
			JTextAreaInfo.append("You can choose different media types on" + " the upper left.\n");
			JTextAreaInfo.append("The computer icons changed to media storage" + " icons.\n");
			}
		catch(Exception e)
			{ return; 
			}
		}

	void JTextPaneLevel_ChangeText()
		{
		// Level 1 gets the text-only controls and route image, any other value the text and
		// graphics controls; both then call stop, so a run started under the old level does not go
		// on.
		if (Integer.parseInt(JTextPaneLevel.getText())==1) {JTextPaneLevel_ChangeText_Interaction1(); } else {JTextPaneLevel_ChangeText_Interaction2();}
		JButtonStop_actionPerformed(null);	
		}

	void JTextPaneLevel_ChangeText_Interaction1()
		{
		try {
			JRadioButtonText.setVisible(true);
			JRadioButtonGraphics.setVisible(false);
			// Forces text media, so a hidden graphics choice cannot stay selected at level 1.
			JRadioButtonText.setSelected(true);	
			JRadioButtonGraphics.setSelected(false);
			imageViewerRoute.setImageURL(RelativeURL.getURL("images/transmission.route01.gif"));
			}
		catch (Exception e)
			{
			return;
			}
		}

	void JTextPaneLevel_ChangeText_Interaction2()
		{
		try {
			JRadioButtonText.setVisible(true);
			JRadioButtonGraphics.setVisible(true);
			JRadioButtonText.setSelected(true);	
			JRadioButtonGraphics.setSelected(false);
			// The level 2 route image replaces the level 1 image.
			imageViewerRoute.setImageURL(RelativeURL.getURL("images/transmission.route02.gif"));	
			}
		catch (Exception e)
			{
			return;
			}
		}

	void JRadioButtonText_itemStateChanged(ItemEvent event) {
		// Reacts only to the button that became selected; the deselect event of the other radio
		// button does nothing here.
		if (JRadioButtonText.isSelected()) {JRadioButtonText_itemStateChanged_Interaction1(event);
		}
	}

	void JRadioButtonText_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			JTextAreaInfo.append("Media type is text now.\n");
			JTextAreaInfo.append("The text field on the left side (input of" + " transmission) is editable.\n");
			JButtonGroupPanelGraphicsCodec.setVisible(false);
			JScrollPaneSendText.setVisible(true);
			imageViewerSend.setVisible(false);
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			// The received text view is shown only for text media; every handler that resets the
			// receiver repeats this line.
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());	
			JButtonStop_actionPerformed(null);	
			}
		catch(Exception e)
			{ return; 
			}
		}


	void JRadioButtonGraphics_itemStateChanged(ItemEvent event) {
		if (JRadioButtonGraphics.isSelected()) {JRadioButtonGraphics_itemStateChanged_Interaction1(event);
		}
	}


	void JRadioButtonGraphics_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			JTextAreaInfo.append("Media type is graphics now.\n");
			JButtonGroupPanelGraphicsCodec.setVisible(true);
			// Reapplies the codec: each call acts only if its button is selected, which refreshes
			// GraphicsType, FileExt and the info message for the current choice.
			JRadioButtonBMP_itemStateChanged(event);
			JRadioButtonJPG_itemStateChanged(event);
			JScrollPaneSendText.setVisible(false);
			imageViewerSend.setVisible(true);
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());	
			JButtonStop_actionPerformed(null);	
			}
		catch(Exception e)
			{ return; 
			}
		}

	void JRadioButtonBMP_itemStateChanged(ItemEvent event)
		{	
		if (JRadioButtonBMP.isSelected()) {JRadioButtonBMP_itemStateChanged_Interaction1(event);}
		}
	
	void JRadioButtonBMP_itemStateChanged_Interaction1(ItemEvent event)
		{
		try {
			JTextAreaInfo.append("The current graphics codec is uncompressed" + " BMP. (RGB-Values)\n");
			// BMP pictures are stored under the bmp prefix with a .gif extension; RcvdPicChange
			// builds the full name.
			GraphicsType="images/bmp"; 
			FileExt=".gif";
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());	
			JButtonStop_actionPerformed(null);	
			}
		catch(Exception e)
			{ return; 
			}
		}
	
	void JRadioButtonGIF_itemStateChanged(ItemEvent event) {
		if (JRadioButtonGIF.isSelected()) {JRadioButtonGIF_itemStateChanged_Interaction1(event);
		}
	}

	void JRadioButtonGIF_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			JTextAreaInfo.append("The current graphics codec is GIF.\n");
			GraphicsType="images/gif"; 
			FileExt=".gif";
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());	
			JButtonStop_actionPerformed(null);	
			}
			catch(Exception e)
				{ return; 
			}
		}

	void JRadioButtonJPG_itemStateChanged(ItemEvent event) {
		if (JRadioButtonJPG.isSelected()) {JRadioButtonJPG_itemStateChanged_Interaction1(event);
		}
	}

	void JRadioButtonJPG_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			JTextAreaInfo.append("The current graphics codec is JPG. (Huffman)\n");
			GraphicsType="images/jpg"; 
			FileExt=".jpg";
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());	
			JButtonStop_actionPerformed(null);	
			}
		catch(Exception e)
			{ return; 
			}
		}

	void JComboBoxLoss_itemStateChanged(ItemEvent event) {
		JComboBoxLoss_stateChanged_Interaction1(event);
	}
	
	void JComboBoxLoss_stateChanged_Interaction1(ItemEvent event) {
		// A combo box also fires a DESELECTED event for the old item; only the SELECTED event
		// updates the images, so each change is handled once.
		if(event.getStateChange() == ItemEvent.SELECTED){
			try {
				// Pipe image name from the loss index, e.g. index 10 gives
				// images/transmission010.gif.
				imageViewerTransmission.setImageURL(RelativeURL.getURL("images/transmission"+TransString[JComboBoxLoss.getSelectedIndex()]+".gif"));
				imageViewerTransmissionCut.setImageURL(RelativeURL.getURL("images/transmission_cut"+TransString[JComboBoxLoss.getSelectedIndex()]+".gif"));
				JTextAreaInfo.append("Loss is "+JComboBoxLoss.getSelectedItem()+" %.\n");

				imageViewerRcvd.setVisible(false);
				JEditorPaneRcvdText.setText("*no data received yet*");
				JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());	
				JButtonStop_actionPerformed(null);	
				}
			catch(Exception e)
				{ return; 
				}
			}
		}

	
	/**
	 * Passes each button press to its handler by comparing its source with the applet's buttons.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == JButtonLevelDown)
				JButtonLevelDown_actionPerformed(event);
			else if (object == JButtonLevelUp)
				JButtonLevelUp_actionPerformed(event);
			else if (object == JButtonPlay)
				JButtonPlay_actionPerformed(event);
			else if (object == JButtonStop)
				JButtonStop_actionPerformed(event);
			else if (object == JButtonPause)
				JButtonPause_actionPerformed(event);
			else if (object == JButtonFwd)
				JButtonFwd_actionPerformed(event);
			else if (object == JButtonBack)
				JButtonBack_actionPerformed(event);
		}
	}


	/**
	 * Static class holding the applet reference; it forwards drags to the applet only when they
	 * come from the transmission panel.
	 */
	static class SymMouseMotion extends MouseMotionAdapter {
		private final JAppletQoS applet;
		public void mouseDragged(MouseEvent event) {
			Object object = event.getSource();
			if (object == applet.JPanelTransmission)
				applet.JPanelTransmission_mouseDragged(event);
		}
		SymMouseMotion(JAppletQoS applet) {
			this.applet = applet;
		}
	}


	void JPanelTransmission_mouseDragged(MouseEvent event) {
		JPanelTransmission_mouseDragged_Interaction1(event);
		}

	void JPanelTransmission_mouseDragged_Interaction1(MouseEvent event) {
		try 
			{
			// Ignores drags on or beyond the panel edges, which keeps the bounds below inside the
			// panel.
			if (event.getX() >0 && event.getX()< JPanelTransmission.getSize().width && event.getY()>0 && event.getY()<JPanelTransmission.getSize().height) {
				// Centres the viewer on the panel with each half-size equal to the pointer's
				// distance from the centre: on a 480x360 panel a drag at (360, 270) gives bounds
				// 120, 90, 240, 180.
				imageViewerTransmission.setBounds((int) (JPanelTransmission.getSize().width/2 - Math.abs(event.getX() - JPanelTransmission.getSize().width/2)),
					(int) (JPanelTransmission.getSize().height/2 - Math.abs(event.getY() - JPanelTransmission.getSize().height/2)),
					(int) (2*Math.abs(event.getX() - JPanelTransmission.getSize().width/2)),
					(int) (2*Math.abs(event.getY() - JPanelTransmission.getSize().height/2)));
					
				// The cut view takes the same bounds, so both pipe pictures stay aligned.
				imageViewerTransmissionCut.setBounds((int) (JPanelTransmission.getSize().width/2 - Math.abs(event.getX() - JPanelTransmission.getSize().width/2)),
					(int) (JPanelTransmission.getSize().height/2 - Math.abs(event.getY() - JPanelTransmission.getSize().height/2)),
					(int) (2*Math.abs(event.getX() - JPanelTransmission.getSize().width/2)),
					(int) (2*Math.abs(event.getY() - JPanelTransmission.getSize().height/2)));
					
				JPanelTransmission.repaint();
				
				// Height as a percent of the panel, rounded, then halved and doubled in long
				// arithmetic to drop odd values: 180 of 360 gives round(50.2) = 50, so 0.5, and a
				// result of 51 would become 50.
				ChosenBandwidth = (Math.round(0.2+imageViewerTransmission.getSize().height*100.0/ JPanelTransmission.getSize().height))/2*2/100.0;
				// The same rule applied to the width: 240 of 480 gives a delay of 0.5.
				ChosenDelay = (Math.round(0.2 + imageViewerTransmission.getSize().width*100.0 / JPanelTransmission.getSize().width))/2*2/100.0;
				// A zero value hides both pipe pictures; otherwise the cut view is shown and the
				// full view follows the checkbox, hidden while it is checked.
				if (ChosenBandwidth ==0.0 || ChosenDelay ==0.0) {
					imageViewerTransmission.setVisible(false);
					imageViewerTransmissionCut.setVisible(false);
					}
				else{
					imageViewerTransmissionCut.setVisible(true);
					if (JCheckBoxCut.isSelected()) { imageViewerTransmission.setVisible(false);} else {imageViewerTransmission.setVisible(true);}				
					}
				JTextAreaInfo.append("Bandwidth / max.Bandwidth ="+ChosenBandwidth+"\n");
				JTextAreaInfo.append("Delay / max.Delay ="+ChosenDelay+"\n");
				// Any change of bandwidth or delay ends the current run.
				JButtonStop_actionPerformed(null); 					
				} 
			}
		catch(Exception e)
			{ return; 
			}
		}
		
	/**
	 * Starts a run, or resumes a paused or stepping one by setting StepsToRun to -1. The packet
	 * count is the text length, or 10 for graphics; empty text sends nothing and only resets the
	 * receiver.
	 */
	void JButtonPlay_actionPerformed(ActionEvent event){
		if(JRadioButtonText.isSelected()){
			PacketsToSend = JEditorPaneSendText.getText().length();
			}
		else {
			PacketsToSend = 10;
			}
		if( PacketsToSend != 0)
			{
			if(PackMove == null)
				{
				PackMove = new PacketMovement(this);
				// Set before start, so the thread's first check already sees unlimited running.
				PackMove.StepsToRun = -1;
				PackMove.start();
				// Set after start; update reads it only once JPanelPack is made visible further
				// down.
				TransmittedText = GenTransmittedText();
				imageViewerRcvd.setVisible(false);
				JEditorPaneRcvdText.setText("*no data received yet*");
				JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());
				// Picks the picture the receiver shows at 100 percent, for this run's loss and
				// codec.
				RcvdPicChange();
				}
			else {
				PackMove.StepsToRun = -1;
				}
			// Locks the cut checkbox in the checked state for the run. setSelected can fire the
			// checkbox handler, whose message is skipped because PackMove is already set, and a
			// later line hides the full pipe view whatever that handler did.
			JCheckBoxCut.setEnabled(false);
			JCheckBoxCut.setSelected(true);
			imageViewerTransmission.setVisible(false);
			JPanelPack.setVisible(true);
			JPanelSent.setVisible(true);
			JPanelReceived.setVisible(true);
			// The sender text is frozen so it keeps matching TransmittedText, which update indexes
			// by packet number.
			JEditorPaneSendText.setEditable(false);
			}
		else {
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());
			RcvdPicChange();
			}
	}

	/**
	 * Resets the time, ends and discards the run, and hides the run panels; with no run it only
	 * hides the panels, which is why handlers call it with a null event to reset the view.
	 */
	void JButtonStop_actionPerformed(ActionEvent event)
	{
		if( PackMove != null )
		{
		PackMove.TransmissionTime = 0;
		PackMove.StepsToRun = 0;
		// A stopped thread cannot be restarted, so the next run creates a new PacketMovement.
		PackMove.stop();
		PackMove = null;
		// Enabled again but left checked, matching the full pipe view, which stays hidden.
		JCheckBoxCut.setEnabled(true);
		}
		JPanelPack.setVisible(false);
		JPanelSent.setVisible(false);
		JPanelReceived.setVisible(false);
		JEditorPaneSendText.setEditable(true);
		JPanelQoS.repaint();
	}


	void JButtonPause_actionPerformed(ActionEvent event)
	{
		// Pause keeps the thread and its time, so Play or forward continue from that point.
		if(PackMove != null) PackMove.StepsToRun = 0;
	}

	/**
	 * Advances 20 time units, first starting a run if there is none; the rest matches Play.
	 */
	void JButtonFwd_actionPerformed(ActionEvent event){
		if(JRadioButtonText.isSelected()){
			PacketsToSend = JEditorPaneSendText.getText().length();
			}
		else {
			PacketsToSend = 10;
			}
		if( PacketsToSend != 0)
			{
			// Replaces any remaining count, so pressing forward while the run moves freely turns
			// it into a 20-unit step followed by a pause.
			if(PackMove != null) PackMove.StepsToRun = 20;
			else
				{
				PackMove = new PacketMovement(this);
				PackMove.StepsToRun = 20;
				PackMove.start();
				TransmittedText=GenTransmittedText();
				imageViewerRcvd.setVisible(false);
				JEditorPaneRcvdText.setText("*no data received yet*");
				JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());
				RcvdPicChange();
				}
			JCheckBoxCut.setEnabled(false);
			JCheckBoxCut.setSelected(true);
			imageViewerTransmission.setVisible(false);
			JPanelSent.setVisible(true);
			JPanelPack.setVisible(true);
			JPanelReceived.setVisible(true);
			JEditorPaneSendText.setEditable(false);
			}
			
		else {
			imageViewerRcvd.setVisible(false);
			JEditorPaneRcvdText.setText("*no data received yet*");
			JScrollPaneRcvdText.setVisible(JRadioButtonText.isSelected());
			RcvdPicChange();
			}
	}

	/**
	 * Moves back 21 units and lets the thread advance 1, a net step of 20 that matches forward; at
	 * 21 or below the run is stopped instead.
	 */
	void JButtonBack_actionPerformed(ActionEvent event)
	{
		if( PackMove != null ){
			if(PackMove.TransmissionTime>21){
				PackMove.TransmissionTime=PackMove.TransmissionTime - 21;
				// A count of 1 makes the thread repaint once at the new time; a paused run would
				// otherwise not redraw.
				PackMove.StepsToRun = 1;
				}
			else{
				JButtonStop_actionPerformed(event);
				}
			}
	}
	
	void RcvdPicChange(){
		// The name is GraphicsType, the loss suffix, a random digit from 1 to 3 and FileExt, e.g.
		// images/bmp + 00100 + 2 + .gif gives images/bmp001002.gif, so one of three variants is
		// chosen per run.
		String FileName = GraphicsType+BildString[JComboBoxLoss.getSelectedIndex()]+
					(int) (1+Math.random()*3)+FileExt; 						
		try{
			imageViewerRcvd.setImageURL(RelativeURL.getURL(FileName));
			}
		catch (Exception e)
			{ return;
			}		
	}
	
	String GenTransmittedText(){
		double ErrorProbability;
		StringBuffer GenText;
		if(JRadioButtonText.isSelected()){
			GenText = new StringBuffer(JEditorPaneSendText.getText());		
			}
		else { // graphics transmission
			// Ten placeholder characters, matching the 10 packets that Play and forward set for
			// graphics.
			GenText = new StringBuffer("0123456789");
			}
		//Loss (in %)
		ErrorProbability = 0.0;
		// Maps the loss index to the fraction of packets lost; indexes 1 to 8 share 0.01.
		switch(JComboBoxLoss.getSelectedIndex()) {
				case 0: ErrorProbability=0.0; break;
				case 1:	case 2: case 3: case 4: case 5:	case 6:	case 7:	case 8: ErrorProbability=0.01; break;
				case 9: ErrorProbability=0.05; break;
				case 10: ErrorProbability=0.1; break;
				case 11: ErrorProbability=0.15; break;
				case 12: ErrorProbability=0.2; break;
				case 13: ErrorProbability=0.30000000000000004; break;
				case 14: ErrorProbability=0.4; break;
				case 15: ErrorProbability=0.5; break;
				case 16: ErrorProbability=0.6000000000000001; break; 	
				case 17: ErrorProbability=0.7000000000000001; break;
				case 18: ErrorProbability=0.8; break;
				case 19: ErrorProbability=0.9; break;
				case 20: ErrorProbability=1.0; break;
				default: System.out.println("Shouldn't have happend...");
			}
		if(ErrorProbability !=0.0){
			// Turns the fraction into a count with a minimum of one: 0.1 of 66 packets is 6.6,
			// truncated below to 6 lost; 0.01 of 66 is 0.66, raised to 1; 1.0 loses every packet.
			ErrorProbability *= PacketsToSend;
			if(ErrorProbability<1.0){
				ErrorProbability=1.0;
				}	
			}
		// lost packets are marked with the Bell char
		boolean[] Lost = new boolean[PacketsToSend];
		// Retries any position already lost, so exactly (int) ErrorProbability distinct characters
		// become char 7; the count never exceeds PacketsToSend, because the fraction is at most 1
		// and callers reach this only with PacketsToSend of 1 or more.
		for(int j=0;j<(int) ErrorProbability;j++)
			{ int Pos;
			  do { Pos = (int) (Math.random()*PacketsToSend); } while (Lost[Pos]);
			  Lost[Pos] = true;
			  GenText.setCharAt(Pos,(char) 7);
			}
		return new String(GenText);
	}	
}
