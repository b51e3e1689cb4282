import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import kom.itbeankit.mm.HuffmanDecoding;

/**
 * Applet whose only control is a button that builds and starts a HuffmanDecoding run from the
 * applet parameters read in init.
 */
public class HD_Bild extends Applet
{
// Parameter
  String Topic, Subject, Language, StandAlone, DependFromTopic;
  int UserLevel, MaxLevel;
  String RawData = new String("");

//Objekt
  HuffmanDecoding theHD;

  URL theURL;
  String thefile = new String("");

  public HD_Bild()
  {
  }
  Button startButton;
  public void init()
  {
    setLayout(null);
    setSize(228,151);
    startButton = new Button();
    startButton.setLabel("Start Huffman Decoding");
    startButton.setBounds(12,24,182,72);
    startButton.setBackground(new Color(12632256));
    add(startButton);
    SymAction lSymAction = new SymAction();
    startButton.addActionListener(lSymAction);

     // Parameter einlesen!!
    Topic = getStringParameter("Topic");
    Subject = getStringParameter("Subject");
    Language = getStringParameter("Language");

    DependFromTopic = getStringParameter("DependFromTopic");
    StandAlone = getStringParameter("StandAlone");

    // Any of these parameters is null when the page omits it, because getStringParameter passes
    // getParameter through unchanged.
    RawData = getStringParameter("RawData");

  }

/**
 * Liefert den Wert des übergebenen Parameters.
 * Falls der Wert nicht vorhanden ist, wird <code>null</code> geliefert.
 *
 * @param	pName	der Name des gesuchten Parameter
 * @return die übergebenen Wert bzw. <code>null</code>.
*/

  protected String getStringParameter(String pName)
  {
    return getParameter(pName);
  }


/**
 * Liefer den Wert des als Integer interpretierten Parameters. Falls der
 * Wert nicht gefunden wird bzw. nicht umwandelbar ist, wird 0 geliefert.
 *
 * @param	pName	der Name des gesuchten Parameter
 * @return der Parameterwert bzw. 0 (default).
*/

  protected int getIntegerParameter(String pName)
  {
    int result = 0;
    String param = getParameter(pName);
    try
    {
      // parseInt also throws NumberFormatException for a null argument, so a missing parameter
      // lands in the catch and yields 0.
      result = Integer.parseInt(param);
    }
    catch (NumberFormatException eNFE)   // Parameter nicht vorhanden oder nicht umwandelbar
    {
    }
    return result;
  }



  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == startButton)
	    startButton_ActionPerformed(event);
    }
  }
  /**
   * A fresh HuffmanDecoding is built on every press, so each click starts an independent run.
   */
  void startButton_ActionPerformed(ActionEvent event)
  {

    // Language falls back to "en" here, on click, rather than in init.
    if (Language==null)
    {
      Language = "en";
    }

    theHD = new HuffmanDecoding();
    theHD.setStandAlone(true);
    // Any value other than "false" in any case, and a missing parameter, takes the file branch.
    if ("false".equalsIgnoreCase(DependFromTopic))
    {
      theHD.setDependFromTopic(false);
    }
    else
    {
      // The file URL is the code base string with RawData appended as is, e.g. base ".../applets/"
      // plus "data.txt" gives ".../applets/data.txt"; a null RawData appends the text "null".
      theURL = this.getCodeBase();
      thefile = theURL.toString();
      thefile += RawData;
      theHD.setTheFileURL(thefile);
      theHD.setDependFromTopic(true);
    }
    theHD.start();
  }
}
