/*
 * Draws a horizontal track scale under a disk-scheduling display. The scale is a ruled line with
 * ticks at both ends and in the middle, labelled with the minimum, maximum and midpoint track
 * numbers, above a localized "Track" caption. When enabled, the number of the last track is also
 * drawn at a chosen pixel position. Callers set the range with setMinTrack and setMaxTrack, and
 * the marker with setLastVisible, setLastTrack and setLastTrackPosition; reset clears the marker.
 * setLanguage must run before the first paint, because paintComponent reads the caption from the
 * bundle it loads.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class SchedulingDiskBottomPanel extends JPanel

{
/**
 * The range starts as 0 to 128. The setters keep minTrack at or above 0 and keep each bound on its
 * own side of the other.
 */
private int minTrack = 0;
private int maxTrack = 128;
/**
 * When true, paintComponent draws fieldLastTrack as a small label below the scale.
 */
private boolean fieldLastVisible = false;
private int fieldLastTrack = 0;
private Color fieldForecolor;
private Color fieldBackcolor;
/**
 * The x pixel the last-track label is drawn around; the text starts 6 pixels to its left.
 */
private int fieldLastTrackPosition = 0;
/**
 * Null until setLanguage loads it, so painting before that call fails on the caption lookup.
 */
private ResourceBundle BottomDiskPanelLabels;
private boolean fieldDebug = false;
/******************************************************************
	Creates a new SchedulingDiskBottomPanel
	********************************************************************/
public SchedulingDiskBottomPanel(
	Color Backcolor,
	Color Forecolor)
{
    // paintComponent draws with fieldForecolor directly; the component's own background stays at
    // the JPanel default until setBackcolor is called.
    fieldForecolor = Forecolor;
    fieldBackcolor = Backcolor;
    // The fixed drawing offsets in paintComponent assume roughly this height: the caption baseline
    // is at y 55 of 60.
    setSize(new Dimension(450, 60));
    setFont(new Font("Dialog", 0, 10));
}
/******************************************************************
	Creates a new SchedulingDiskBottomPanel
	********************************************************************/
public SchedulingDiskBottomPanel(
	LayoutManager Layout,
	Color Backcolor,
	Color Forecolor)
{
    // Delegating first stores the colours and the default 10-point font, and only then applies the
    // layout.
    this(Backcolor, Forecolor);
    setLayout(Layout);
}
/******************************************************************
	Creates a new SchedulingDiskBottomPanel
	********************************************************************/
public SchedulingDiskBottomPanel(
	LayoutManager Layout, 
	boolean DoubleBuffered,
	Color Backcolor,
	Color Forecolor)
{
    this(Backcolor, Forecolor);
    setLayout(Layout);
    setDoubleBuffered(
    	DoubleBuffered);
}
/******************************************************************
	Creates a new SchedulingDiskBottomPanel
	********************************************************************/
public SchedulingDiskBottomPanel(
	boolean DoubleBuffered,
	Color Backcolor,
	Color Forecolor)
{
    this(Backcolor, Forecolor);
    setDoubleBuffered(
    	DoubleBuffered);
}
public boolean getDebug()
{
    return fieldDebug;
}
/******************************************************************
	Gets LastTrack
******************************************************************/
public int getLastTrack()
{
    return fieldLastTrack;
}
/*****************************************************************
	Gets LastTrackPosition
******************************************************************/
public int getLastTrackPosition()
{
    return fieldLastTrackPosition;
}
/******************************************************************
	Gets LastVisible
******************************************************************/
public boolean getLastVisible()
{
    return fieldLastVisible;
}
/*****************************************************************
	Gets MaxTrack
******************************************************************/
public int getMaxTrack()
{
    return maxTrack;
}
/******************************************************************
	Gets MinTrack
******************************************************************/
public int getMinTrack()
{
    return minTrack;
}
/******************************************************************
	Repaint graphics
******************************************************************/
public void paintComponent(
	Graphics g)
{
    int width;
    int height;
    super.paintComponent(g);
    width = getWidth();
    height = getHeight();
    g.setColor(fieldForecolor);
    // The ruled line sits at y 2 with 35-pixel margins; at width 450 it runs from x 35 to 415,
    // with the middle tick at 225.
    g.drawLine(35, 2, width - 35, 2);
    g.drawLine(width - 35, 2, width - 35, 10);
    g.drawLine(35, 2, 35, 10);
    g.drawLine(width / 2, 2, width / 2, 10);
    // Label x offsets are shifted left by a few pixels to roughly centre short numbers under their
    // ticks.
    g.drawString(new Integer(minTrack).toString(), 33, 22);
    g.drawString(new Integer(maxTrack).toString(), width - 45, 22);
    // Integer division: a range of 0 to 128 labels the middle 64, and 0 to 5 labels it 2.
    g.drawString(new Integer((minTrack + maxTrack) / 2).toString(), (width / 2) - 6, 22);
    // Style 1 is bold and style 0 plain; the plain 10-point font is restored so the marker label
    // stays small.
    g.setFont(new Font("Dialog", 1, 14));
    g.drawString(BottomDiskPanelLabels.getString("Track"), (width / 2) - 18, 55);
    g.setFont(new Font("Dialog", 0, 10));
    if (fieldLastVisible==true)
    {
	    // Drawn at y 35, between the tick labels and the caption.
	    g.drawString(new Integer(fieldLastTrack).toString(), fieldLastTrackPosition - 6, 35);
    }
    validate();
}
/*****************************************************************
	Sets back to original values
******************************************************************/
public void reset()
{
    // Hides the marker before zeroing its values, then repaints once to clear it.
    setLastVisible(false);
    setLastTrack(0);
    setLastTrackPosition(0);
    repaint();
}
/*****************************************************************
	Sets Backcolor
******************************************************************/
public void setBackcolor(
	Color Backcolor)
{
    Color oldValue;
    oldValue = fieldBackcolor;
    // Applied through setBackground because super.paintComponent fills the panel with the
    // component background, not with fieldBackcolor.
    setBackground(Backcolor);
    fieldBackcolor = Backcolor;
    firePropertyChange("backcolor", oldValue, Backcolor);
}
/******************************************************************
	Sets debug on or off
******************************************************************/
public void setDebug(
	boolean Debug)
{
    boolean oldValue;
    oldValue = fieldDebug;
    fieldDebug = Debug;
    firePropertyChange("debug", new Boolean(oldValue), new Boolean(Debug));
}
/*****************************************************************
	Sets Forecolor
******************************************************************/
public void setForecolor(
	Color Forecolor)
{
    Color oldValue;
    oldValue = fieldForecolor;
    // Only fieldForecolor affects the scale drawing; setForeground keeps the component property in
    // step.
    setForeground(Forecolor);
    fieldForecolor = Forecolor;
    firePropertyChange("forecolor", oldValue, Forecolor);
}
/******************************************************************
	Sets language
******************************************************************/
public void setLanguage(String Language, String Land)
{
    Locale currentLocale;
    if (getDebug() == true)
    {
        System.out.println("SchedulingDiskBottomPanel setLanguage Parameter 1: " + Language + " 2: " + Land);
    }
    // Built from a language code and a country code. getBundle falls back along the standard
    // locale chain and throws MissingResourceException if no DiskBottomPanelBundle is found.
    currentLocale = new Locale(Language, Land);
    BottomDiskPanelLabels = ResourceBundle.getBundle("DiskBottomPanelBundle", currentLocale);
}
/*****************************************************************
	Sets LastTrack
******************************************************************/
public void setLastTrack(
	int LastTrack)
{
    if (getDebug() == true)
    {
        System.out.println("SchedulingDiskBottomPanel setLastTrack Parameter 1: " + LastTrack);
    }
    int oldValue;
    oldValue = fieldLastTrack;
    fieldLastTrack = LastTrack;
    // No repaint here; the new number appears at the next repaint, for example the one
    // setLastTrackPosition triggers.
    firePropertyChange("lastTrack", new Integer(oldValue), new Integer(LastTrack));
}
/*****************************************************************
	Sets LastTrackPosition
******************************************************************/
public void setLastTrackPosition(
	int LastTrackPosition)
{
    if (getDebug() == true)
    {
        System.out.println("SchedulingDiskBottomPanel setLastTrackPosition Parameter 1: " + LastTrackPosition);
    }
    int oldValue;
    oldValue = fieldLastTrackPosition;
    fieldLastTrackPosition = LastTrackPosition;
    repaint();
    // Listeners must register under this exact property name as spelled.
    firePropertyChange("lastTrackPositon", new Integer(oldValue), new Integer(LastTrackPosition));
}
/*****************************************************************
	Sets LastVisible
******************************************************************/
public void setLastVisible(
	boolean LastVisible)
{
    if (getDebug() == true)
    {
	System.out.println("SchedulingDiskBottomPanel setLastVisible Parameter 1: " + LastVisible);
    }
    boolean oldValue;
    oldValue = fieldLastVisible;
    fieldLastVisible = LastVisible;
    // Does not repaint by itself; reset and setLastTrackPosition do.
    firePropertyChange("lastVisible", new Boolean(oldValue), new Boolean(LastVisible));
}
/******************************************************************
	Sets MaxTrack
******************************************************************/
public void setMaxTrack(
	int Track)
{
    if (getDebug() == true)
    {
	System.out.println("SchedulingDiskBottomPanel setMaxTrack Parameter 1: " + Track);
    }
    // A maximum below the minimum is raised to minTrack + 1; with a minimum of 10, a call with 5
    // sets 11. An equal value is kept, so both ends and the midpoint then show the same number. No
    // event or repaint follows.
    if (Track < minTrack)
    {
	maxTrack = minTrack + 1;
    } else
    {
	maxTrack = Track;
    }
}
/*****************************************************************
	Sets MinTrack
******************************************************************/
public void setMinTrack(
	int Track)
{
    if (getDebug() == true)
    {
	System.out.println("SchedulingDiskBottomPanel setMinTrack Parameter 1: " + Track);
    }
    // Negative values become 0, and values above maxTrack become maxTrack - 1. Order matters: to
    // move the range from 0–128 to 200–300, call setMaxTrack first, or setMinTrack(200) would
    // store 127.
    if (Track < 0)
    {
    	minTrack = 0;
    } else
    {
    	if (Track > maxTrack)
    	{
    	    minTrack = maxTrack - 1;
    	} else
    	{
    	    minTrack = Track;
    	}
    }
}
}// class SchedulingDiskBottomPanel
