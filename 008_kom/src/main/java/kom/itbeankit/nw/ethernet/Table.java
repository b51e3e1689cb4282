package kom.itbeankit.nw.ethernet;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A switch's address table: one row per host learned, the port that leads to it and the row's
 * age in seconds. While the table is on screen its CounterThread ages the rows once a second and
 * takes out those that reach AGING_TIME; a click on a row asks it to take that row out.
 */
public class Table extends Panel {
  static final int MAX_ROWS = 6;
  static final int AGING_TIME = 300;
  static final int LINE = 16;

  private String[] hosts = new String[MAX_ROWS];
  private String[] ports = new String[MAX_ROWS];
  private int[] ages = new int[MAX_ROWS];
  private int rows;
  private boolean restart = true;
  private boolean changed;
  private boolean deleteAsked;
  private int deletePosition;
  private CounterThread counter;

  public Table() {
    setFont(new Font("Dialog", Font.PLAIN, 11));
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        askDelete(e.getY() / LINE - 1);
      }
    });
  }

  /**
   * Learns that host is reached by port: a new row, or a known host's row with the port and an
   * age of 0.
   */
  public synchronized void Data_in(String host, String port) {
    int row = find(host);
    if (row < 0) {
      // A full table learns no new host. Hosts already in it still get their port and age updated.
      if (rows == MAX_ROWS)
        return;
      // rows grows only here, one at a time, so it never passes MAX_ROWS.
      row = rows++;
      hosts[row] = host;
    }
    ports[row] = port;
    ages[row] = 0;
    // rowsChanged picks this up once, so the thread takes the new ages before it counts on.
    changed = true;
    repaint();
  }

  /**
   * The port that leads to host, as a number string; "0" while the host is unknown.
   */
  public synchronized String Search_DestPort(String host) {
    int row = find(host);
    return row < 0 ? "0" : ports[row];
  }

  /**
   * Callers hold the lock. Gives the first row with an equal host, or -1.
   */
  int find(String host) {
    for (int row = 0; row < rows; row++)
      if (hosts[row].equals(host))
        return row;
    return -1;
  }

  synchronized void askDelete(int row) {
    // Clicks outside the rows are dropped. A later click replaces an earlier one not yet handled.
    if (row >= 0 && row < rows) {
      deletePosition = row;
      deleteAsked = true;
    }
  }

  /**
   * Starts the ageing thread when the table goes on screen.
   */
  public void addNotify() {
    super.addNotify();
    // addNotify can run again after the table has left the screen. A second thread starts only
    // when the first has ended.
    if (counter == null || !counter.isAlive()) {
      counter = new CounterThread(this);
      // A daemon thread does not keep the application running.
      counter.setDaemon(true);
      counter.start();
    }
  }

  // What the CounterThread asks and tells.

  /**
   * True while the ageing thread is to go on: as long as the table is on screen.
   */
  boolean keepAgeing() {
    return isDisplayable();
  }

  /**
   * With true tells whether the ages are to start from 0 (so at first); false clears that.
   */
  synchronized boolean inicio(boolean ask) {
    if (!ask)
      restart = false;
    return restart;
  }

  /**
   * With true tells, once, whether rows came or changed since the last call, so that the thread
   * takes their ages before it counts on; false clears that.
   */
  synchronized boolean rowsChanged(boolean ask) {
    // Every call clears the flag, so a call with false drops a change unread.
    boolean result = ask && changed;
    changed = false;
    return result;
  }

  synchronized int num_host() {
    return rows;
  }

  /**
   * Clears the age column before the thread fills it again row by row.
   */
  synchronized void del_agtime_tabla() {
    // The array is new, so every age reads 0 while the row count stays.
    ages = new int[MAX_ROWS];
  }

  /**
   * Sets the age of a row and gives 1 when it has reached AGING_TIME, else 0; with init all ages
   * are set to 0.
   */
  synchronized int rell_stat_agtime_tabla(int time, int row, boolean init) {
    if (init) {
      del_agtime_tabla();
      return 0;
    }
    ages[row] = time;
    // Gives 1 at 300 or more: time 300 gives 1, time 299 gives 0.
    return time >= AGING_TIME ? 1 : 0;
  }

  void show_stat_agtime_tabla() {
    repaint();
  }

  /**
   * Takes a row out and moves the rows below it up: with mode 0 the first row that has reached
   * AGING_TIME, with mode 1 the row at pos.
   */
  synchronized void roll_stat_agtime_tabla(int pos, int mode) {
    if (mode == 0)
      for (pos = 0; pos < rows && ages[pos] < AGING_TIME; pos++);
    if (pos < 0 || pos >= rows)
      return;
    // The last used slot keeps a copy, but rows-- puts it outside the table.
    for (int row = pos; row < rows - 1; row++) {
      hosts[row] = hosts[row + 1];
      ports[row] = ports[row + 1];
      ages[row] = ages[row + 1];
    }
    rows--;
    repaint();
  }

  /**
   * With true tells whether a row is to be taken out (see posic_del); false clears that.
   */
  synchronized boolean delete(boolean ask) {
    if (!ask)
      deleteAsked = false;
    return deleteAsked;
  }

  synchronized int posic_del() {
    return deletePosition;
  }

  synchronized int return_temp(int row) {
    // A row that has since been removed gives 0.
    return row < rows ? ages[row] : 0;
  }

  /**
   * A heading, then one line per row: host, port, age.
   */
  public synchronized void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    // The three columns start at the left edge, at one third and at two thirds of the width.
    int[] x = { 4, getSize().width / 3 + 2, getSize().width * 2 / 3 };
    String[] heading = { "host", "port", "age" };
    for (int c = 0; c < 3; c++)
      g.drawString(heading[c], x[c], fm.getAscent());
    g.drawLine(0, LINE - 1, getSize().width, LINE - 1);
    for (int row = 0; row < rows; row++) {
      int y = (row + 1) * LINE + fm.getAscent();
      g.drawString(hosts[row], x[0], y);
      g.drawString(ports[row], x[1], y);
      g.drawString(String.valueOf(ages[row]), x[2], y);
    }
  }
}
