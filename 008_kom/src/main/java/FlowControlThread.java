/*
 * Animates, on its own thread, a fixed run of stages for two TCP connections in turn: a three-step
 * opening handshake, an HTTP request and response, and a three-step closing handshake, with a
 * caption held for a counted pause after each packet stage. Each stage is an if-block that runs
 * only when the previous stage's flag in nEP is true and its own flag is still false. All progress
 * (flags, porcentage, timeCounter) lives in nEP, so a run that starts with some flags set skips
 * the finished stages and carries on the unfinished one. Setting nEP.stopFlowControlThread ends
 * the current loop without setting its flag, so every later block is skipped. Finished stages draw
 * arrows and labels into hP and scroll it.
 */
import java.awt.Color;

/**
 * FlowControlThread controls the animation, i.e. when and
 * which graphic elements are supposed to be drawn
 */
public class FlowControlThread extends Thread {

  /**
   * references to the panels to be drawn on 
   */
  NorthEastPanel      nEP;
  /**
   * Used only to append the HTML page text to its htmlEditor when the first response reaches the
   * client.
   */
  NorthWestPanel      nWP;
  /**
   * Only its scrollbar is used, to scroll hP so that newly drawn history rows come into view.
   */
  SouthPanel          sP;
  /**
   * Receives every arrow and label of the history; its ty field is read to decide whether to
   * scroll and is written to follow the scrollbar.
   */
  HistoryPanel        hP;

  /**
   * Constructor of class FlowControlThread<br>
   * initializes references to the panels
   */
  public FlowControlThread (MainWindow window) {
    // The references are read once here, so the window's panels must already exist, and this
    // thread does not see a panel that is later replaced in the window.
    nEP = window.northEastPanel;
    nWP = window.northWestPanel;
    sP  = window.southPanel;
    // Reached through southPanel, so this is the same panel object as sP.historyPanel, and that
    // ties the scrollbar updates below to it.
    hP  = window.southPanel.historyPanel;
  }  

  /**
   * method that takes care of the animation
   */
  public void run() {

    // perform the following operations only at the very beginning:
    if (nEP.start) {
      // draw strings for client icon
      hP.drawStringAtClient("Client requests", 10);
      // The client captions at y 10, 30 and 50 sit beside the SYN arrow drawn at y 0 and its label
      // at 20; they depend on nEP.start alone, not on the stage flags.
      hP.drawStringAtClient("TCP connection", 30);
      hP.drawStringAtClient("for HTML file", 50);
    }

    // ==========================================================================================================
    //
    // the sequence of actions is controlled by the flags
    //
    // ==========================================================================================================
    
    // ==========================================================================================================
    //
    // FIRST TCP-HandShake:
    // 1.TCPHandshake
    if (!nEP.firstTCPHandshakeToOpenFirstConnection) {
      // Packet leg from client to server, which repeats until it passes 95 or the stop flag is
      // set; each pass moves the packet, redraws it and sleeps.
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        // Two steps per pass (+1 then ++), so from an even start such as 0 porcentage runs 2, 4,
        // ..., 96 and the loop exits at 96, the first value above 95.
        nEP.porcentage = nEP.porcentage + 1;
        nEP.porcentage++;
        // The packet is cleared before it is drawn again each frame, so only one copy shows as it
        // moves.
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          // The frame delay shrinks as the slider value grows: 65 - value*10 ms, e.g. 45 ms for
          // slider value 2 or 15 ms for 5.
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          // An interrupt leaves the loop with porcentage usually short of 95, so the completion
          // block below does not run and this stage's flag stays false.
          break;
        }
      }
      // Reached after a normal end and after a stop or interrupt alike; the packet counts as
      // arrived only if porcentage got to 95 or more.
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        nEP.drawClientImage(nEP.clientImage_1);
        hP.drawPointerToRight(0, Color.yellow);
        hP.drawStringRight("SYN", 20);
        // Setting this flag is what lets the caption block below run; until it is true every later
        // stage is skipped.
        nEP.firstTCPHandshakeToOpenFirstConnection = true;
      }  
    } // if - first TCP handshake
    
    // draw string1
    if (nEP.firstTCPHandshakeToOpenFirstConnection & !nEP.string_1Removed) {              
      // Caption pause: the text is drawn once, then timeCounter counts 100 ms passes; from 0 it
      // goes 1 to 21 and the loop exits at 21, about 2.1 s.
      nEP.drawString("OPEN", "TCP CONNECTION", "REQUESTED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          // Unlike the packet loops, an interrupt here is ignored and the pause goes on; only
          // stopFlowControlThread ends it early.
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      // If the stop flag cut the pause short, the caption stays on screen and string_1Removed
      // stays false, which blocks every later stage.
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_1Removed = true;        
        // Reset so the next timed pause starts from 0. Captions that skip this reset leave the
        // counter at 21 until the next packet stage's completion block zeroes it.
        nEP.timeCounter = 0;
      }
    } // if - string1 drawn
        
    // 2.TCPHandshake
    if (nEP.string_1Removed & !nEP.secondTCPHandshakeToOpenFirstConnection) {              
      // Return leg from server to client, 2 per pass: from 96 the values run 94, 92, ..., 4, and
      // the loop exits at 4, the first value below 5.
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage = nEP.porcentage - 1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      // Equality with 4 is the arrival test. It holds when the even countdown from 96 (or from 100
      // in the closing stages) runs to the end, and not when the loop stopped at a higher value.
      if (nEP.porcentage == 4) {
        nEP.clearPacket();
        hP.drawPointerToLeft(50, Color.yellow);
        hP.drawStringLeft("SYN + ACK", 70);
        nEP.secondTCPHandshakeToOpenFirstConnection = true;        
        // Starts the count for the ACKNOWLEDGED caption from 0.
        nEP.timeCounter = 0;
      }
    } // if - second TCP handshake
        
    // draw string2
    if (nEP.secondTCPHandshakeToOpenFirstConnection & !nEP.string_2Removed) {              
      // No reset follows this caption, so timeCounter stays at 21 until the third handshake
      // completes and zeroes it.
      nEP.drawString("OPEN", "TCP CONNECTION", "ACKNOWLEDGED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_2Removed = true;        
      }
    } // if - string2 drawn
        
    // 3.TCPHandshake
    if (nEP.string_2Removed & !nEP.thirdTCPHandshakeToOpenFirstConnection) {  
      // Forward again from the 4 left by the return leg: porcentage runs 6, 8, ..., 96.
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        nEP.porcentage = nEP.porcentage + 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 185) {        
          // Scrolls so the panel's bottom edge reaches y 185, just below the 'TCP Connection
          // Opened' label at 175. With a panel 150 pixels high at ty 0, 0+150 < 185, so the
          // scrollbar is set to 35.
          sP.scrollbar.setValue(185-hP.size().height);
          // ty is read back from the scrollbar rather than set to the computed number, so it
          // always matches the value the scrollbar holds.
          hP.ty = sP.scrollbar.getValue();
          // Requests a repaint so the history is shown at the new offset.
          hP.repaint();
        }
        
        // draw stuff
        nEP.clearPacket();
        // The open-connection graphic stays up until clearTCPConnection removes it once the third
        // closing step arrives.
        nEP.drawTCPConnection();
        hP.drawPointerToRight(100, Color.yellow);
        hP.drawStringRight("ACK", 120);
        hP.drawStringCenter("TCP Connection Opened", 175);
        nEP.thirdTCPHandshakeToOpenFirstConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - third TCP handshake
    
    // draw string3
    if (nEP.thirdTCPHandshakeToOpenFirstConnection & !nEP.string_3Removed) {              
      nEP.drawString("TCP CONNECTION", "ESTABLISHED", "AND...");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_3Removed = true;
        nEP.timeCounter = 0;
      }
    } // if - string3 drawn

    // draw string4       
    if (nEP.string_3Removed & !nEP.string_4Removed) {              
      nEP.drawString("  ...REQUEST  ", "", "  FOLLOWS...  ");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_4Removed = true;
        // Zeroed so the request packet leaves from the client side and runs 2, 4, ..., 96.
        nEP.porcentage = 0;
      }
    } // if - string4 drawn

    // request going to be sent       
    if (nEP.string_4Removed & !nEP.firstRequestReached) {
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        nEP.porcentage = nEP.porcentage + 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
            Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 330) { 
          // The threshold 330 keeps the lowest server caption, 'disk' at 320, inside the visible
          // area.
          sP.scrollbar.setValue(330-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToRight(200, Color.green);
        hP.drawStringRight("HTTP Request", 220);
        // The client captions at 210 to 250 sit beside the green request arrow at 200. The server
        // captions at 260 to 320 follow the server pointer at 250.
        hP.drawStringAtClient("Client sends", 210);
        hP.drawStringAtClient("HTTP request", 230);
        hP.drawStringAtClient("for HTML file", 250);
        hP.drawStringAtServer("Server", 260);
        hP.drawStringAtServer("reads", 280);
        hP.drawStringAtServer("from", 300);
        hP.drawStringAtServer("disk", 320);
        hP.drawPointerAtServer(250);
        nEP.firstRequestReached = true;        
        nEP.timeCounter = 0;
      }
    } // if - request reached server
    
    // draw string5       
    if (nEP.firstRequestReached & !nEP.string_5Removed) {              
      nEP.drawString("   REQUEST   ", "", "   REACHED   ");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_5Removed = true;
      }
    } // if - string5 drawn

     // response going back to client
    if (nEP.string_5Removed & !nEP.firstResponseReached) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage-=1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      // Same arrival test as the handshake return legs: a full countdown from 96 ends at exactly
      // 4.
      if (nEP.porcentage == 4) {
        nEP.clearPacket();
        // show the HTML file in the editor
        nWP.htmlEditor.appendText(
            "<html>\n"+
            "<head> My Homepage </head>\n"+
            "<body>\n"+
            "This is my homepage\n"+
            "<p><b>Ain't it nice ?</b>\n"+
            "<p>Here's a picture of me:\n"+
            "<img src=./images/myself.jpg width=100 height=50>\n"+
            "<p>If you want to see a picture of my wife click\n"+
            "<a href=\"http://./images/mywife.jpg\">here</a>\n"+
            "</body>\n"+
            "</html>\n");
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 390) { 
          // 390 leaves room for the lowest client caption, 'HTML file' at 380.
          sP.scrollbar.setValue(390-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToLeft(300, Color.green);
        hP.drawStringLeft("HTTP Response", 320);
        // The homepage image marker at 350 sits between the response label at 320 and 'End of Data
        // Transfer' at 375.
        hP.drawHomepageImage_1(350);
        hP.drawStringCenter("End of Data Transfer", 375);
        hP.drawPointerAtClient(340);
        hP.drawStringAtClient("Client parses", 360);
        hP.drawStringAtClient("HTML file", 380);
        nEP.firstResponseReached = true;
        // Zeroed so the following RESPONSE caption counts its full 21 passes.
        nEP.timeCounter = 0;
      }
    } // if - response reached client

    // draw string6
    if (nEP.firstResponseReached & !nEP.string_6Removed) {              
      nEP.drawString("   RESPONSE   ", "   REACHED   ", "    AND...    ");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_6Removed = true;
        nEP.timeCounter = 0;
      }
    } // if - string6 drawn

    // draw string7
    if (nEP.string_6Removed & !nEP.string_7Removed) {              
      nEP.drawString("CLOSE", "TCP CONNECTION", "REQUEST FOLLOWS");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_7Removed = true;        
        // Set to 100 so the FIN packet starts at the server side: 100 counts down 98, 96, ..., 4
        // and ends where the == 4 test below expects.
        nEP.porcentage = 100;
      }
    } // if - string7 drawn
    
    // 1.TCPClosureHandshake
    if (nEP.string_7Removed & !nEP.firstTCPHandshakeToCloseFirstConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage = nEP.porcentage - 1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage == 4) {
        nEP.clearPacket();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 480) { 
          // 480 covers the server caption 'connection' at y 470.
          sP.scrollbar.setValue(480-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw rest
        hP.drawPointerToLeft(400, Color.yellow);
        hP.drawStringLeft("FIN", 420);
        // The server captions at 410 to 470 label the FIN arrow drawn at 400.
        hP.drawStringAtServer("Server", 410);
        hP.drawStringAtServer("closes", 430);
        hP.drawStringAtServer("TCP-", 450);
        hP.drawStringAtServer("connection", 470);
        nEP.firstTCPHandshakeToCloseFirstConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - first TCP closure handshake
    
    // draw string8
    if (nEP.firstTCPHandshakeToCloseFirstConnection & !nEP.string_8Removed) {              
      nEP.drawString("CLOSE", "TCP CONNECTION", "REQUESTED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_8Removed = true;
      }
    } // if - string8 drawn

    // 2.TCPClosureHandshake
    if (nEP.string_8Removed & !nEP.secondTCPHandshakeToCloseFirstConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        // The FIN + ACK leg runs forward from 4 up to 96, two units per pass.
        nEP.porcentage += 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 500) { 
          // 500 keeps the arrow at 450 and the 'FIN + ACK' label at 470 in view.
          sP.scrollbar.setValue(500-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToRight(450, Color.yellow);
        hP.drawStringRight("FIN + ACK", 470);
        nEP.secondTCPHandshakeToCloseFirstConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - second TCP closure handshake
    
    // draw string9        
    if (nEP.secondTCPHandshakeToCloseFirstConnection & !nEP.string_9Removed) {              
      nEP.drawString("CLOSE", "TCP CONNECTION", "ACKNOWLEDGED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_9Removed = true;
      }
    } // if - string9 drawn
        
    // 3.TCPClosureHandshake
    if (nEP.string_9Removed & !nEP.thirdTCPHandshakeToCloseFirstConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage = nEP.porcentage - 1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage == 4) {
        nEP.thirdTCPHandshakeToCloseFirstConnection = true;
        // Removes the connection graphic that drawTCPConnection drew when this connection opened.
        nEP.clearTCPConnection();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 585) { 
          // 585 covers the 'TCP Connection Closed' label at 575.
          sP.scrollbar.setValue(585-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw rest
        hP.drawPointerToLeft(500, Color.yellow);
        hP.drawStringLeft("ACK", 520);
        hP.drawStringCenter("TCP Connection Closed", 575);
        nEP.timeCounter = 0;        
      }
    } // if - third TCP closure handshake

    // draw string10
    if (nEP.thirdTCPHandshakeToCloseFirstConnection & !nEP.string_10Removed) {              
      nEP.drawString("TCP CONNECTION", "", "CLOSED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_10Removed = true;
        nEP.timeCounter = 0;
      }
    } // if - string10 drawn
    
    // ==========================================================================================================
    //
    // FIRST TCP-HandShake done && first TCP-connection closed
    //.. => SECOND TCP-HandShake:
    // 1.TCPHandshake
    if (nEP.string_10Removed & !nEP.firstTCPHandshakeToOpenSecondConnection) {              
      // The second connection repeats the first, with every history y shifted by 600: SYN at 600
      // against 0, 'TCP Connection Opened' at 775 against 175. The packet leaves from the 4 left
      // by the last closing step and runs 6, 8, ..., 96.
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        nEP.porcentage = nEP.porcentage + 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 660) {
          // 660 covers the client caption 'for image' at 650.
          sP.scrollbar.setValue(660-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToRight(600, Color.yellow);
        hP.drawStringRight("SYN", 620);
        hP.drawStringAtClient("Client requests", 610);
        hP.drawStringAtClient("TCP connection", 630);
        hP.drawStringAtClient("for image", 650);
        nEP.firstTCPHandshakeToOpenSecondConnection = true;
      }  
    } // if - first TCP handshake second connection

    // draw string11
    if (nEP.firstTCPHandshakeToOpenSecondConnection & !nEP.string_11Removed) {              
      nEP.drawString("OPEN", "TCP CONNECTION", "REQUESTED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        // Two increments per pass here: from 0 the counter runs 2, 4, ..., 22, so this caption
        // ends after 11 passes, about 1.1 s, and the >= 20 test below still passes.
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_11Removed = true;        
        nEP.timeCounter = 0;
      }
    } // if - string11 drawn
        
    // 2.TCPHandshake
    if (nEP.string_11Removed & !nEP.secondTCPHandshakeToOpenSecondConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage = nEP.porcentage - 1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage == 4) {
        nEP.clearPacket();
        // 700 keeps the 'SYN + ACK' label at 670 in view.
        if (hP.ty+hP.size().height < 700) { 
          sP.scrollbar.setValue(700-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        hP.drawPointerToLeft(650, Color.yellow);
        hP.drawStringLeft("SYN + ACK", 670);
        nEP.secondTCPHandshakeToOpenSecondConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - second TCP handshake second connection
        
    // draw string12
    if (nEP.secondTCPHandshakeToOpenSecondConnection & !nEP.string_12Removed) {              
      nEP.drawString("OPEN", "TCP CONNECTION", "ACKNOWLEDGED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_12Removed = true;        
      }
    } // if - string12 drawn
        
    // 3.TCPHandshake
    if (nEP.string_12Removed & !nEP.thirdTCPHandshakeToOpenSecondConnection) {  
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        nEP.porcentage = nEP.porcentage + 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        nEP.drawTCPConnection();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 785) { 
          // 785 covers the 'TCP Connection Opened' label at 775.
          sP.scrollbar.setValue(785-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToRight(700, Color.yellow);
        hP.drawStringRight("ACK", 720);
        hP.drawStringCenter("TCP Connection Opened", 775);
        nEP.thirdTCPHandshakeToOpenSecondConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - third TCP handshake second connection
    
    // draw string13
    if (nEP.thirdTCPHandshakeToOpenSecondConnection & !nEP.string_13Removed) {              
      nEP.drawString("TCP CONNECTION", "ESTABLISHED", "AND...");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_13Removed = true;
        nEP.timeCounter = 0;
      }
    } // if - string13 drawn

    // draw string14
    if (nEP.string_13Removed & !nEP.string_14Removed) {              
      nEP.drawString("  ...REQUEST  ", "", "  FOLLOWS...  ");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_14Removed = true;
        // Zeroed so the image request leaves from the client side, as at the first request.
        nEP.porcentage = 0;
      }
    } // if - string14 drawn

    // request going to be sent       
    if (nEP.string_14Removed & !nEP.secondRequestReached) {
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        nEP.porcentage = nEP.porcentage + 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        if (hP.ty+hP.size().height < 930) {
          // 930 covers the server caption 'disk' at 920.
          sP.scrollbar.setValue(930-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        hP.drawPointerToRight(800, Color.green);
        hP.drawStringRight("HTTP Request", 820);
        hP.drawStringAtClient("Client sends", 810);
        hP.drawStringAtClient("HTTP request", 830);
        hP.drawStringAtClient("for image", 850);
        hP.drawStringAtServer("Server", 860);
        hP.drawStringAtServer("reads", 880);
        hP.drawStringAtServer("from", 900);
        hP.drawStringAtServer("disk", 920);
        hP.drawPointerAtServer(850);
        nEP.secondRequestReached = true;        
        nEP.timeCounter = 0;
      }
    } // if - second request reached server

    // draw string15
    if (nEP.secondRequestReached & !nEP.string_15Removed) {              
      nEP.drawString("   REQUEST   ", "", "   REACHED   ");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_15Removed = true;
      }
    } // if - string15 drawn

     // response going back to client
    if (nEP.string_15Removed & !nEP.secondResponseReached) {              
      // The countdown from 96 reaches 4 only if it is not stopped, and that arrival is what
      // triggers the response drawing below.
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage-=1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage == 4) {
        nEP.clearPacket();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 1040) {
          // 1040 covers the client caption 'browses image' at 1030.
          sP.scrollbar.setValue(1040-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToLeft(900, Color.green);
        hP.drawHomepageImage_2(950);
        hP.drawStringCenter("End of Data Transfer", 975);
        hP.drawPointerAtClient(980);
        hP.drawStringAtClient("Client", 1015);
        hP.drawStringAtClient("browses image", 1030);
        nEP.secondResponseReached = true;
        nEP.timeCounter = 0;
      }
    } // if - second response reached client

    // draw string16
    if (nEP.secondResponseReached & !nEP.string_16Removed) {              
      nEP.drawString("   RESPONSE   ", "   REACHED   ", "    AND...    ");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_16Removed = true;
        nEP.timeCounter = 0;
      }
    } // if - string16 drawn

    // draw string17
    if (nEP.string_16Removed & !nEP.string_17Removed) {              
      nEP.drawString("CLOSE", "TCP CONNECTION", "REQUEST FOLLOWS");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_17Removed = true;        
        // Set to 100 so the second FIN leg counts down 98, ..., 4 like the first.
        nEP.porcentage = 100;
      }
    } // if - string17 drawn
    
    // 1.TCPClosureHandshake
    if (nEP.string_17Removed & !nEP.firstTCPHandshakeToCloseSecondConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage = nEP.porcentage - 1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage == 4) {
        nEP.clearPacket();
        if (hP.ty+hP.size().height < 1080) {
          // 1080 covers the server caption 'connection' at 1070.
          sP.scrollbar.setValue(1080-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        hP.drawPointerToLeft(1000, Color.yellow);
        hP.drawStringLeft("FIN", 1020);
        hP.drawStringAtServer("Server", 1010);
        hP.drawStringAtServer("closes", 1030);
        hP.drawStringAtServer("TCP-", 1050);
        hP.drawStringAtServer("connection", 1070);
        nEP.firstTCPHandshakeToCloseSecondConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - first TCP closure handshake second connection
    
    // draw string18
    if (nEP.firstTCPHandshakeToCloseSecondConnection & !nEP.string_18Removed) {              
      nEP.drawString("CLOSE", "TCP CONNECTION", "REQUESTED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_18Removed = true;
      }
    } // if - string18 drawn

    // 2.TCPClosureHandshake
    if (nEP.string_18Removed & !nEP.secondTCPHandshakeToCloseSecondConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage <= 95) {
        nEP.porcentage += 1;
        nEP.porcentage++;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage >= 95) {
        nEP.clearPacket();
        // scroll history panel if necessary
        if (hP.ty+hP.size().height < 1100) {
          // 1100 keeps the arrow at 1050 and the 'FIN + ACK' label at 1070 in view.
          sP.scrollbar.setValue(1100-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        // draw stuff
        hP.drawPointerToRight(1050, Color.yellow);
        hP.drawStringRight("FIN + ACK", 1070);
        nEP.secondTCPHandshakeToCloseSecondConnection = true;
        nEP.timeCounter = 0;
      }
    } // if - second TCP closure handshake
    
    // draw string19        
    if (nEP.secondTCPHandshakeToCloseSecondConnection & !nEP.string_19Removed) {              
      nEP.drawString("CLOSE", "TCP CONNECTION", "ACKNOWLEDGED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_19Removed = true;
      }
    } // if - string19 drawn
        
    // 3.TCPClosureHandshake
    if (nEP.string_19Removed & !nEP.thirdTCPHandshakeToCloseSecondConnection) {              
      while (!nEP.stopFlowControlThread && nEP.porcentage >= 5) {
        nEP.porcentage = nEP.porcentage - 1;
        nEP.porcentage--;
        nEP.clearPacket();
        nEP.drawPacket();
        try {
          Thread.sleep(65-(nEP.slider.getValue()*10));
        }
        catch(InterruptedException e) {
          break;
        }
      }
      if (nEP.porcentage == 4) {
        nEP.thirdTCPHandshakeToCloseSecondConnection = true;
        // Clears the second connection's graphic once its final ACK arrives.
        nEP.clearTCPConnection();
        if (hP.ty+hP.size().height < 1185) {
          // 1185 covers the 'TCP Connection Closed' label at 1175.
          sP.scrollbar.setValue(1185-hP.size().height);
          hP.ty = sP.scrollbar.getValue();
          hP.repaint();
        }
        hP.drawPointerToLeft(1100, Color.yellow);
        hP.drawStringLeft("ACK", 1120);
        hP.drawStringCenter("TCP Connection Closed", 1175);
        nEP.timeCounter = 0;
      }
    } // if - third TCP closure handshake

    // draw string20
    if (nEP.thirdTCPHandshakeToCloseSecondConnection & !nEP.string_20Removed) {              
      // Final stage. Once it is done every flag is set, so a further call of run draws nothing
      // apart from the start captions when nEP.start is true.
      nEP.drawString("TCP CONNECTION", "", "CLOSED");
      while (!nEP.stopFlowControlThread && nEP.timeCounter <= 20) {
        nEP.timeCounter++;
        try {
          Thread.sleep(100);
        }
        catch(InterruptedException e) {
        }
      }
      if (nEP.timeCounter >= 20) {
        nEP.clearString();
        nEP.string_20Removed = true;
      }
      // Also reached when the stop flag cuts this last pause short; string_20Removed then stays
      // false and the caption stays drawn.
      return;
    } // if - string20 drawn

  }
}
