import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen text page: draws a title, then a message wrapped to a fixed 240-pixel width,
 * scrolled with UP/DOWN keys or taps on the arrow areas.
 */
public class AForm extends Canvas{
	String defaultStr="No Data "; //Default message, which can appear on form.
	String title;              // title of the screen
	String []lineStr=new String[5];// Used to break whole data to array of string so that each string can be set
								//in line width of device at line count string.
	int lineCount;			//Total number of line.
	int startLine;			//First line of the data that is shown
	int endLine, lineEnd;			
	int curIndex;
	int width, height;			//canvas width and height
	int strHeight;				//strheight = font.getheight+spaceHeight
	int tickerHeight;
	int spaceHeight=6;			//extra space added to each line height
	int endCount;
	int[]  backColor= new int[]{255,255,255};  //Back color of form
	
	String msg = "fhhhf hfhf hfh";
	
	
	
	int[] foreColor= new int[3];	
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	

	int maxy = 800 / 2;
	int  maxx=480 / 2;
	int displacing = maxy / 21;
	int hg = font.getHeight();



	Command leftCommand;
	Command rightCommand;
	Command Ok = new Command("Ok", Command.OK, 2);
	CommandListener parent;

	Image backImg;
	Archery midlet;
	static Image upArrow, downArrow;
	boolean threadFlag1;

	boolean moveToGame;
	Thread main_thread;
	
	int count = 0;
	    int Movement = 0;
	    
	    public AForm(Archery midlet,String titleString) {
	    	
	        this.midlet = midlet;
	       
	        this.title=titleString;
	        setFullScreenMode(true);
	        
	            
	            try {
	            	backImg=Image.createImage("/help-about-bg.jpg");
				upArrow = Image.createImage("/UpArrow.png");
           	  downArrow = Image.createImage("/downArrow.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
	          
	        setFullScreenMode(true);
	        // Layout and wrapping use these fixed sizes, not getWidth/getHeight, so text positions
	        // match a 240x320 screen whatever the device reports.
	        width = 240;
	        height = 320;
	        // Pixel step between lines, for example a 14-pixel font gives 20.
	        strHeight = font.getHeight() + spaceHeight;
	    }
	    
	  
	  /** Called when the form is hidden*/
	 
	   public void hideNotify() {
		   
		   // Cleared whenever the form leaves the screen.
		   threadFlag1 = false;	    
		   System.gc();
	}
	
	    
	   
	    /**
	     This function is used to set the title of the screen.
	      */
	    public void setTitle(String str){
	    	title=str;
	    }
	    
	/**
	 This function paint the onscreen content on canvas. 
	 */
	public void paint(Graphics g) {
		g.drawImage(backImg, 0, 0, 0);
		try {

			int anchor = Graphics.TOP|Graphics.LEFT;
			int currentY = 50;
			 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
				g.setColor(255, 0, 0);

				g.drawString(title, 80, 60, 0);
			
			if (title != null) {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.setColor(27, 96,3);
				
	               
				if (title != null) {
					// Body start when a title is set, for example 14 + 3 + 70 = 87, then 91 after
					// the +4 below.
					currentY = font.getHeight() + spaceHeight / 2+70;
				}
			}

			g.setFont(font);
			currentY = currentY + 4;

			// Zero lines means setMessage has not run yet, so the default text is centred instead.
			if (lineCount == 0) {
				g.setColor(foreColor[0], foreColor[1], foreColor[2]);
				g.drawString(defaultStr, (width - font.stringWidth(defaultStr)) / 2, currentY + spaceHeight / 2,
				anchor);
			} else if (lineCount ==1) {
				g.setColor(0, 0, 0);
				g.drawString(lineStr[0], width/2, height/2, Graphics.TOP|Graphics.HCENTER);
				
			} else {

				// foreColor
				g.setColor(foreColor[0], foreColor[1], foreColor[2]);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				
				int i = startLine;
				// Lines are drawn 30 pixels below currentY until the next one would pass height -
				// 30 (290). The loop leaves i at the first line not drawn.
				for (; i < lineCount
						&& ((currentY + strHeight )) < (height -30); i++) {
					
					g.drawString(lineStr[i], 15,currentY + 30, anchor);
					currentY = currentY+strHeight;
					
					
			}
			// keyPressed and the down arrow read this, so scrolling down depends on a paint having
			// happened.
			lineEnd=i;
			}
			g.setColor(0, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		
			
			
			
			// The up arrow appears only after scrolling; the down arrow below appears only while
			// lines remain past the last drawn one.
			if (startLine > 0 && lineCount>1) {
				g. drawImage(upArrow,width-40, 120,Graphics.BOTTOM|Graphics.LEFT);
			}
			if (lineEnd < lineCount&& lineCount >1) {
				g.drawImage(downArrow, width-40, height , Graphics.BOTTOM|Graphics.LEFT);
				}
			
			
		} catch (Exception e) {

		}
	}
	/**
	 This function set the Background Color.
	 */

	public void setBackgroundColor(int r, int g, int b) {
		backColor[0] = r;
		backColor[1] = g;
		backColor[2] = b;
	}
	/**
	 This function is used to Set the foreground color.
	 */

	public void setForegroundColor(int r, int g, int b) {
		foreColor[0] = r;
		foreColor[1] = g;
		foreColor[2] = b;
	}
	/**
	 This Function removes the command if is associated as command to the screen.
	 */

	public void removeCommand(Command c) {
		// Clears a slot only if the same Command object occupies it.
		if (c == leftCommand)
			leftCommand = null;
		else if (c == rightCommand)
			rightCommand = null;
	}
	
	/**
	 This function is used to add appropiate command to Canvas for Ex. Back, view.
	 */

	public void addCommand(Command c) {
               
		// EXIT, CANCEL and BACK take the right slot (#), all other types the left slot (*). A
		// later command replaces the earlier one in its slot.
		int type = c.getCommandType();
		if (type == Command.EXIT || type == Command.CANCEL
				|| type == Command.BACK) {
			rightCommand = c;
		} else
			leftCommand = c;
	}
	
	/** Functions used to set the Message string, which is displayed on form.
	 	The message string broken to individual string with delimitor is set to array based on the 
	 	form width.
	 	@param String msg to be set 
	 */

	public void setMessage(String msg)  {
		
		System.out.print("dhd");
		

		int counter = 0;
		int tempWidth = 0;
		int curWidth = 0;
		// The wrap limit is width minus the width of "M" minus 10 pixels.
		int stdSpc = font.stringWidth("M");
		startLine = 0;
		lineCount = 0;
		// The first line must already be "" because its width is measured on the first character.
		lineStr[lineCount] = "";
		String temp  = "";
		// Words are committed to a line only on a space, so the extra space flushes the last word.
		msg += " ";
		char[] strData = msg.toCharArray();
		for (int i = 0; i < strData.length; i++) {

			// temp holds the word being read, including the character that ends it.
			temp += strData[i];
			tempWidth = font.stringWidth(temp);
			curWidth = font.stringWidth(lineStr[lineCount]);
			if (tempWidth + curWidth > width - stdSpc - 10) {
				// On overflow at a word end, the word starts a new line. If the current line is
				// still empty, the word alone is too wide, so it is cut before this character and
				// the character is read again.
				if (strData[i] == ' ' || strData[i] == '\n'
						|| strData[i] == '\r' || lineStr[lineCount].length() == 0) {
					if (lineStr[lineCount].length() > 0){
						lineCount++;
						checkLength(lineCount);
					}
					else {
						temp=temp.substring(0,temp.length()-1);
						i--;
					}
					lineStr[lineCount] = temp;
					temp = "";
				} else {
					// On overflow inside a word, a new empty line is opened and the partial word
					// carries over to it.
					lineCount++;
					checkLength(lineCount);
					lineStr[lineCount] = "";
				}
			} else {
				if (strData[i] == ' ') {
					lineStr[lineCount] +=temp;
					temp = "";
				}else if (strData[i] == '\n' || strData[i] == '\r') {
					// A line break ends the line without keeping the break character. "\r\n"
					// therefore yields an extra empty line.
					lineStr[lineCount] += temp.substring(0,temp.length()-1);
					lineCount++;
					checkLength(lineCount);
					lineStr[lineCount] = "";
					temp = "";
					
				}
			}
		}
		// Turns the index of the last line into a count of lines.
		lineCount++;
		checkLength(lineCount);
		endLine = lineCount;
	}
	/** This Function is used to create the lineStr array dynamically according to increased string
	 	Length of array. In advance it is created for 5 string. But for long string its capacity is 
	 	increased for 5 string.
	 		
	 */
	public void checkLength(int lineCount) {
		// Called after every increment, so lineStr[lineCount] always exists. For example, index 5
		// on a 5-slot array grows it to 10.
		if (lineCount == lineStr.length) { 
			String[] temp = new String[lineStr.length+5];
			System.arraycopy(lineStr, 0, temp, 0, lineStr.length);
			lineStr = null;
			lineStr = temp;
			System.gc();
		}
	}
	
	
	/** This Function is added as a listener to Canvas. When Pointer is pressed than it recall this 
	 	function with press coordinate.
	 		
	 */
	public void pointerPressed(int x, int y) {
		System.out.println(x+" tt "+ title+"  "+y);
		// Only these titles (case ignored) scroll. A tap at x 190-237 and y 278-320 scrolls down,
		// and at y 84-116 scrolls up. Any other tap, and every tap on a form titled "Help",
		// returns to the menu.
		if((title.equalsIgnoreCase("keys")||title.equalsIgnoreCase("disclaimer")||title.equalsIgnoreCase("theme")||title.equalsIgnoreCase("to play")||title.equalsIgnoreCase("about us"))&&	x >=190&& x <= 237&&y >=278&&y<=320){
			
			 keyPressed(getKeyCode(Canvas.DOWN));}
			else if(((title.equalsIgnoreCase("keys")||title.equalsIgnoreCase("disclaimer")||title.equalsIgnoreCase("theme")||title.equalsIgnoreCase("to play")||title.equalsIgnoreCase("about us"))&& 
					  x >=190&& x <= 237&&y >=84&&y<=116)  ){
						System.out.println(x+"  kim cccc "+y);
						keyPressed(getKeyCode(Canvas.UP));}
			else{	
				midlet.stopGame();
				midlet.startmenu();
			}
	}
	
	/**	Called when any key is pressed. For ex.Up, Down, Right, Left arrow etc.
	*/
	public void keyPressed(int keyCode) {
		System.out.println("jane Doe");
		if (getGameAction(keyCode) == Canvas.DOWN) {	
							System.out.println("  kim ss ");
							// Moves down only while lines remain after the last one painted.
							if (endLine>lineEnd) {
								startLine++;
								System.out.println("  kim ss ");
							}
			}else if (getGameAction(keyCode) == Canvas.UP) {
				if (startLine > 0) {	
					startLine--;
				}
			}
		else if (keyCode == Canvas.KEY_STAR || keyCode == -42) {
			// Soft-key commands are forwarded only when both the command and parent are set.
			if (leftCommand != null && parent != null)
				parent.commandAction(leftCommand, this);

		} else if (keyCode == Canvas.KEY_POUND || keyCode == -35) {
			if (rightCommand != null && parent != null)
				parent.commandAction(rightCommand, this);
		}
		repaint();
	}
	 /**  Returns the index of the first space in the given string, or -1 if there is none.
	 		@param input String to be searched.
	 */
	int getIndex(String msg) {
		for (int i = 0; i < msg.length(); i++) {
			if (msg.charAt(i) == ' ') {
				return i;
			}
		}
		return -1;
	}

	public void showNotify() {
	      try{
	    	  // Loads images only if they are still null. The arrows are static and shared by
	    	  // every form; the background falls back to menu.jpg. Load errors are ignored.
	    	  if(backImg==null){backImg=Image.createImage("/menu.jpg");}
	 
	    	 if(upArrow==null){ upArrow = Image.createImage("/UpArrow.png");}
           	  if( downArrow==null) {downArrow = Image.createImage("/downArrow.png");}
	      }catch(Exception ex){
	       }
	}
}
