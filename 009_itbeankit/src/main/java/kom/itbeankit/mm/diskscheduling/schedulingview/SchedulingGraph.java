/*
 * Plots a disk scheduling run on an AWT canvas as a red polyline of track number (0 at the bottom,
 * 128 at the top) against time steps, with axes, labels and a bold title. Callers feed head moves
 * through function, which turns tracks into pixel coordinates and stores them in the shared Fkt
 * table at TimeIndex; paint then joins consecutive stored points. Changing Timebase or ScalingSize
 * recomputes the stored coordinates so earlier points fit the new axes, and resetFunction starts
 * the plot again.
 */
package kom.itbeankit.mm.diskscheduling.schedulingview;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

//****************************************************************************
// Class:		SchedulingGraph
// purpose:		presentation of an result of an disk scheduling algorithm
//*****************************************************************************

public class SchedulingGraph extends Canvas
{
  /**
   * Unscaled canvas size in pixels; the margins and plot area are derived from it and from
   * ScalingSize.
   */
  static final int GraphWidth  = 300;
  static final int GraphHeight = 180;

  /**
   * Row 0 holds each point's x offset from the y axis and row 1 its absolute y pixel; the index is
   * the time step, so at most 1000 points are kept.
   */
  private int[][] Fkt = new int[2][1000];

  /**
   * TimeIndex is the slot of the latest point; xPixel and yPixel are the plot area width and
   * height between the margins.
   */
  private int TimeIndex,
              xMargin,yMargin,xPixel,yPixel;

  protected float ScalingSize = 1f;
  /**
   * Number of time steps that span the x axis; points beyond it are stored but not painted.
   */
  protected int Timebase = 200;

  protected String Algorithm = new String("Scheduling Algorithm");

  public String YLabel = new String("Track");
  public String XLabel = new String("Time");

  public SchedulingGraph()
  {
    super();
    setSize(SchedulingGraph.GraphWidth,SchedulingGraph.GraphHeight);
    xMargin = 15;
    yMargin = 18;
    // These margins give a 255 by 144 plot area, the same values setScalingSize computes for a
    // scale of 1.
    xPixel = SchedulingGraph.GraphWidth - 3 * xMargin;
    yPixel = SchedulingGraph.GraphHeight - 2 * yMargin;

    repaint(0,0,SchedulingGraph.GraphWidth,SchedulingGraph.GraphHeight);
  }

  public SchedulingGraph(float ScaleP)
  {
    super();
    setSize(SchedulingGraph.GraphWidth,SchedulingGraph.GraphHeight);
    xMargin = 15;
    yMargin = 18;
    xPixel = SchedulingGraph.GraphWidth - 3 * xMargin;
    yPixel = SchedulingGraph.GraphHeight - 2 * yMargin;

    repaint(0,0,SchedulingGraph.GraphWidth,SchedulingGraph.GraphHeight);
  }

  public float getScalingSize()
  {
    return ScalingSize;
  }

  public void setScalingSize(float ScaleP)
  {
    float LastSizeV = ScalingSize;
    int LastYMarginV = yMargin;
    int LastYPixelV = yPixel;

    ScalingSize = ScaleP;
    setSize(Math.round(ScalingSize * SchedulingGraph.GraphWidth),Math.round(ScalingSize * SchedulingGraph.GraphHeight));
    xMargin = Math.round(ScalingSize * SchedulingGraph.GraphWidth / 20f);
    yMargin = Math.round(ScalingSize * SchedulingGraph.GraphHeight / 10f);
    xPixel = Math.round(ScalingSize * SchedulingGraph.GraphWidth) - 3 * xMargin;
    yPixel = Math.round(ScalingSize * SchedulingGraph.GraphHeight) - 2 * yMargin;

    // convert the stored pixel values back to tracks and map them to the new size
    for (int i = 0;i <= TimeIndex;i++)
    {
      Fkt[0][i] = Math.round(i * (xPixel - 6) / Timebase);
      // The old pixel height above the axis is turned back into a track and mapped to the new
      // height. Example, scale 1 to 2: old y 90 is 162 - 90 = 72 pixels up, which is track 64;
      // with margin 36 and height 288 it becomes 360 - 36 - 64*288/128 = 180.
      Fkt[1][i] = Math.round(ScalingSize * SchedulingGraph.GraphHeight - yMargin - (LastSizeV * SchedulingGraph.GraphHeight - LastYMarginV - Fkt[1][i]) * 128 / LastYPixelV * yPixel / 128f);
    }

    repaint();
  }

  public int getTimebase()
  {
    return Timebase;
  }

  public void setTimebase(int TimebaseP)
  {
    Timebase = TimebaseP;

    for (int i = 0;i <= TimeIndex;i++)
      Fkt[0][i] = Math.round(i * (xPixel - 6) / Timebase);

    repaint(2 * xMargin,yMargin,xPixel,yPixel);
  }

  public String getAlgorithm()
  {
    return Algorithm;
  }

  public void setAlgorithm(String AlgorithmP)
  {
    Algorithm = AlgorithmP;
    repaint();
  }

  public void function(int[] Fkt1P,boolean IncT)
  {
    // Integer division: with xPixel 255 and Timebase 200, step 1 lands at 249/200 = 1 and step 200
    // at 249, the end of the axis.
    Fkt[0][TimeIndex] = Math.round(TimeIndex * (xPixel - 6) / Timebase);
    // Track 0 maps onto the x-axis line and 128 onto the top margin; track 64 at scale 1 gives 180
    // - 18 - 64*144/128 = 90.
    Fkt[1][TimeIndex] = Math.round(ScalingSize * SchedulingGraph.GraphHeight - yMargin - Fkt1P[0] * yPixel / 128);

    // The first track goes into the current step and the second into the next or previous one, so
    // each call adds one segment; at the last slot the index stays put and the second point
    // overwrites the first.
    if (IncT)
    {
      if (TimeIndex < Fkt[0].length - 1)
        TimeIndex++;
    }
    else TimeIndex--;

    Fkt[0][TimeIndex] = Math.round(TimeIndex * (xPixel - 6) / Timebase);
    Fkt[1][TimeIndex] = Math.round(ScalingSize * SchedulingGraph.GraphHeight - yMargin - Fkt1P[1] * yPixel / 128);
    repaint(2 * xMargin,yMargin,xPixel,yPixel);
  }

  public void resetFunction()
  {
    for (int i = 0;i < TimeIndex;i++)
    {
      Fkt[0][i] = 0;
      Fkt[1][i] = 0;
    }

    TimeIndex = 0;
    repaint(2 * xMargin,yMargin,xPixel,yPixel);
  }

  public void paint(Graphics MmG)
  {
    int MaxTime = TimeIndex;

    // Only segments that fit within Timebase steps are drawn.
    if (TimeIndex > Timebase)
      MaxTime = Timebase;

    MmG.setColor(Color.black);
    MmG.fill3DRect(2 * xMargin,yMargin,3,yPixel,true);
    MmG.fill3DRect(2 * xMargin,Math.round(ScalingSize * SchedulingGraph.GraphHeight) - yMargin,xPixel,3,true);
    MmG.setColor(Color.blue);
    MmG.drawString(YLabel,10 + 2,15);
    MmG.drawString("128",15 - 13,32);
    MmG.drawString("0",15,Math.round(ScalingSize * (SchedulingGraph.GraphHeight - 4)));
    MmG.drawString(XLabel,Math.round(ScalingSize * (SchedulingGraph.GraphWidth - 40)),Math.round(ScalingSize * (SchedulingGraph.GraphHeight - 4)));
    MmG.setColor(Color.black);

    Font MeineFont = new Font("Dialog",Font.BOLD,14);

    MmG.setFont(MeineFont);
    // Centres the title roughly, allowing about 3 pixels for half of each character.
    MmG.drawString(Algorithm ,Math.round(ScalingSize * SchedulingGraph.GraphWidth/2) - 3 * Algorithm.length(),15);
    MmG.setColor(Color.red);

    // Each segment joins point i to point i+1, shifted right by 2*xMargin plus the 3-pixel axis
    // bar.
    for (int i = 0;i < MaxTime;i++)
      MmG.drawLine(Fkt[0][i] + 3 + 2 * xMargin,Fkt[1][i],Fkt[0][i + 1] + 3 + 2 * xMargin,Fkt[1][i + 1]);

  }
}
