/*
 * Runs the game as a MIDP MIDlet around one cnv canvas and one levels object. startApp reads the
 * saved speed from levels, applies it to the canvas, attaches the commands and shows the canvas;
 * commandAction then routes each command: speed choices are stored and reapplied, Start resets the
 * level, Stop/Resume toggles, and Ok steps through the score and help screens held by c.h. The
 * static ld loads the shared images and draws paddle images of three lengths, in plain and glow
 * forms, with crtCbkPic and crtHbkPic.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IBGOLDM
  extends MIDlet
  implements CommandListener
{
  public cnv c;
  /**
   * commandAction tells commands apart by reference, so each of these shared statics must stay a
   * single instance.
   */
  public static Command helpCommand =
    new Command("About", Command.HELP, 3);
  public static Command exitCommand =
    new Command("Exit", Command.EXIT, 2);
  public static Command startCommand1 =
    new Command("Start", Command.OK, 1);
  public static Command pauseCommand =
    new Command("Stop/Resume", Command.OK, 1);
  public static Command okCommand =
    new Command("Ok", Command.OK, 1);
  public static Command commandShowTopTen =
    new Command("Top 10", Command.SCREEN, 2);
  
  public static Command spdfast =
	    new Command("Fast", Command.SCREEN, 2);
  
  public static Command spdnorm =
		    new Command("Normal", Command.SCREEN, 2);
  
  public static Command spdslow =
		    new Command("Slow", Command.SCREEN, 2);
  
  
  
  public levels l;
  public static boolean paused = false;
  
    
  /**
   * The images are statics filled by ld, so every reader sees the same instances; any file that
   * fails to load leaves its field null.
   */
  public static Image splash;
  
  public static Image Alpha1;
  
  public static Image bll;
  
  
  /**
   * Paddle images come in three lengths keyed by suffix: _1 is bwd, 0 is 3*bwd/2 and 1 is 2*bwd,
   * and each has a glw twin drawn in the glow style.
   */
  public static Image cbk0;
  public static Image cbk_glw0;  	//glow

  public static Image cbk_1;
  public static Image cbk_glw_1;  	//glow
  
  public static Image cbk1;
  public static Image cbk_glw1;  	//glow

  public static Image hbk0;
  public static Image hbk_glw0;  	//glow  
  
  public static Image hbk_1;
  public static Image hbk_glw_1;  	//glow
  
  public static Image hbk1;
  public static Image hbk_glw1;  	//glow  
  
  public static Image Banner;
  
  public static Image[] bonus_pic=new Image[8];
  
  public static Image bant;
  
  public static Image go;

  /**
   * Each failed load overwrites conts, so it names only the last failure and stays null when every
   * file loads.
   */
  public static String conts;
  public static int ogs = 0;
  public static Image back;
  
    public void startApp()
    {
        // The canvas and settings are built before any command is attached, because commandAction
        // dereferences c and l.
        c = new cnv();  
        
        l = new levels();
        
        // Settings are read before setspeed so the canvas starts at the stored speed.
        l.getthesettings();
        
        c.spd = l.saved_level;  
        
        c.setspeed();
        
        c.addCommand(exitCommand);
        c.addCommand(startCommand1);
        c.addCommand(pauseCommand);
        c.addCommand(helpCommand);
        c.addCommand(commandShowTopTen);
        
        c.addCommand(spdfast);
        c.addCommand(spdnorm);
        c.addCommand(spdslow);
        c.addCommand(okCommand);
        
        Display.getDisplay(this).setCurrent(c);
        c.setCommandListener(this);
        
        c.loadback(0);
        
    }
    
    public void pauseApp()
    {
    }
    
    /**
     * A resource that fails to load leaves its field null and its name in conts, which
     * cnv.resimler then shows on the error screen (state 0).
     */
    public static void ld(int bwd) {
    	
    	try {
    		 Alpha1 = Image.createImage("/alphabet.png");
    	} catch (IOException ex) {
    		conts = "/alphabet.png";
    	}  
    	
    	try {
   		 splash = Image.createImage("/acilis.png");
    	} catch (IOException ex) {
   		conts = "/acilis.png";
   	}
    	
    	try {
    		 Banner = Image.createImage("/banner.png");
     	} catch (IOException ex) {
    		conts = "/banner.png";
    	}
    	
    	try {
      		 bll = Image.createImage("/ball.png");
       	} catch (IOException ex) {
      		conts = "/ball.png";
      	}
    	
    	 
    	 // createImage(width, height) gives a mutable blank image, the kind whose getGraphics can
    	 // be drawn on. Bars here are 8 pixels tall and bwd, 3*bwd/2 or 2*bwd long, e.g. bwd=24
    	 // gives 24, 36 and 48; the drawing code assumes that height and a length of at least 12.
    	 cbk_1 = Image.createImage(bwd,8);
         
         crtCbkPic(cbk_1,false);
         
         cbk_glw_1 = Image.createImage(bwd,8);
         
         crtCbkPic(cbk_glw_1,true);
         
         
         cbk0 = Image.createImage((bwd*3)/2,8);
         
         crtCbkPic(cbk0,false);
         
         cbk_glw0 = Image.createImage((bwd*3)/2,8);
         
         crtCbkPic(cbk_glw0,true);
         
         
         cbk1 = Image.createImage(bwd*2,8);
         
         crtCbkPic(cbk1,false);
         
         cbk_glw1 = Image.createImage(bwd*2,8);
         
         crtCbkPic(cbk_glw1,true);
         
         
         //HORIZ
         
         hbk_1 = Image.createImage(8,bwd);
         
         // The hbk images are the same bars turned upright: 8 pixels wide with the length along
         // the height.
         crtHbkPic(hbk_1,false);
         
         hbk_glw_1 = Image.createImage(8,bwd);
         
         crtHbkPic(hbk_glw_1,true);
         
         
         hbk0 = Image.createImage(8,(bwd*3)/2);
         
         crtHbkPic(hbk0,false);
         
         hbk_glw0 = Image.createImage(8,(bwd*3)/2);
         
         crtHbkPic(hbk_glw0,true);
         
         
         hbk1 = Image.createImage(8,bwd*2);
         
         crtHbkPic(hbk1,false);
         
         hbk_glw1 = Image.createImage(8,bwd*2);
         
         crtHbkPic(hbk_glw1,true);
         
         
         // The eight bonus pictures fill bonus_pic by index 0 to 7; a missing file leaves its slot
         // null.
         try {
        	 bonus_pic[0] = Image.createImage("/bns00.png");
          } catch (IOException ex) {
         		conts = "/bns00.png";
         	}
         
         try {
        	 bonus_pic[1] = Image.createImage("/bns01.png");
          } catch (IOException ex) {
         		conts = "/bns01.png";
         	}
         
         try {
        	 bonus_pic[2] = Image.createImage("/bns02.png");
          } catch (IOException ex) {
         		conts = "/bns02.png";
         	}
         
         try {
        	 bonus_pic[3] = Image.createImage("/bns03.png");
          } catch (IOException ex) {
         		conts = "/bns03.png";
         	}
         
         try {
        	 bonus_pic[4] = Image.createImage("/bns04.png");
          } catch (IOException ex) {
         		conts = "/bns04.png";
         	}
         
         try {
        	 bonus_pic[5] = Image.createImage("/bns05.png");
          } catch (IOException ex) {
         		conts = "/bns05.png";
         	}
         
         try {
        	 bonus_pic[6] = Image.createImage("/bns06.png");
          } catch (IOException ex) {
         		conts = "/bns06.png";
         	}
         
         try {
        	 bonus_pic[7] = Image.createImage("/bns07.png");
          } catch (IOException ex) {
         		conts = "/bns07.png";
         	}
         
         try {
       		 bant = Image.createImage("/bant.png");
        	} catch (IOException ex) {
       		conts = "/bant.png";
       	}
         
    }
    
    
    

    public void destroyApp(boolean unconditional)
    {
      // Before closing, a platform request for a fixed URL is issued and any exception from it is
      // ignored; the display is then cleared and the MIDlet reports itself destroyed.
      String url = "http://ads.example/adz.php";
		try
        {
            platformRequest(url);
        }
        catch (Exception ioe)
        {
        }
		

      Display.getDisplay(this).setCurrent(null);
      notifyDestroyed();
    }
    
    
    /**
     * The plain form fills black, then draws a rounded body with corner arcs of half the height
     * and darker 4-pixel end pieces; the glow form fills the whole image with one color. Both then
     * add a white line on row 2, black dividers at columns 5 and twd-6 that mark off the end caps,
     * and gray bands across the middle span of twd-12, all on rows 0 to 7.
     */
    public static void crtCbkPic(Image Cbk,boolean glow) {
        
    	Graphics tgr = Cbk.getGraphics();
    	int twd = Cbk.getWidth(), the = Cbk.getHeight();
    	if(!glow) {
    	tgr.setColor(0,0,0);
    	tgr.fillRect(0,0,twd,the);
    	
    	
    	tgr.setColor(255,81,0);
    	tgr.fillRoundRect(0,0,twd,the,the/2,the/2);
    	
    	tgr.setColor(188,21,0);
    	tgr.fillRect(1,0,4,1);
    	tgr.fillRect(1,0+6,4,2);
    	tgr.fillRect(twd-5,0,4,1);
    	tgr.fillRect(twd-5,0+6,4,2);
    	tgr.fillRect(twd-1,1,1,6);
    	
    	} else {
    		
    		tgr.setColor(255,236,27);
    		tgr.fillRect(0,0,twd,the);
    		
    	}
    	
    	tgr.setColor(255,255,255);
    	tgr.fillRect(0+1,0+2,twd-2,1);	//beyaz
    	
    	
    	tgr.setColor(0,0,0);
    	tgr.fillRect(0+5,0,  1,8);
    	tgr.fillRect(twd-6,0,1,8);
    	
    	tgr.fillRect(0+6,0+7,twd-12,1);
    	
    	
    	tgr.setColor(98,98,98);
    	tgr.fillRect(0+6,0,twd-12,1);
    	tgr.fillRect(0+6,0+5,twd-12,2);
    	
    	tgr.setColor(143,143,143);
    	tgr.fillRect(0+6,0+1,twd-12,1);
    	tgr.fillRect(0+6,0+3,twd-12,2);
    	
    	
    	
    	return;
    }
    
public static void crtHbkPic(Image Cbk,boolean glow) {
        
    	Graphics tgr = Cbk.getGraphics();
    	// Here the holds the width and twd the height, so every rectangle is the one from
    	// crtCbkPic transposed and the fixed size of 8 applies to the width.
    	int the = Cbk.getWidth(), twd = Cbk.getHeight();

    	if(!glow) {
    	
    		tgr.setColor(0,0,0);
    	tgr.fillRect(0,0,the,twd);
    	
    	
    	tgr.setColor(255,81,0);
    	tgr.fillRoundRect(0,0,the,twd,the/2,the/2);
    	
    	tgr.setColor(188,21,0);
    	tgr.fillRect(0,0+1,1,4);
    	tgr.fillRect(6,0+1,2,4);
    	tgr.fillRect(0,twd-5,1,4);
    	tgr.fillRect(6,twd-5,2,4);
    	tgr.fillRect(1,twd-1,6,1);
    	
    	} else {
    		
    		tgr.setColor(255,236,27);
    		tgr.fillRect(0,0,the,twd);
    		
    	}
    	
    	tgr.setColor(255,255,255);
    	tgr.fillRect(0+2,0+1,1,twd-2);	//beyaz
    	
    	
    	tgr.setColor(0,0,0);
    	tgr.fillRect(0,0+5,8,1);
    	tgr.fillRect(0,twd-6,8,1);
    	
    	tgr.fillRect(0+7,0+6,1,twd-6-6);
    	
    	tgr.setColor(98,98,98);
    	tgr.fillRect(0,0+6,1,twd-6-6);
    	tgr.fillRect(0+5,0+6,2,twd-6-6);
    	
    	tgr.setColor(143,143,143);
    	tgr.fillRect(0+1,0+6,1,twd-6-6);
    	tgr.fillRect(0+3,0+6,2,twd-6-6);
    	
    	
    	return;
    }
    
  public void commandAction(Command com, Displayable d)
  {
	
	// Fast, Normal and Slow map to speed 0, 1 and 2; each writes the value to both levels and the
	// canvas, saves it, then applies it with setspeed.
	if(com==spdfast) {
		
		l.saved_level=0;
	    c.spd=0;
	    l.savesettings();
	    c.setspeed();
		
	}
	  
	if(com==spdnorm) {
			
			l.saved_level=1;
		    c.spd=1;
		    l.savesettings();
		    c.setspeed();
			
	}
	
	if(com==spdslow) {
		
		l.saved_level=2;
	    c.spd=2;
	    l.savesettings();
	    c.setspeed();
		
	}
	
    if (com == exitCommand)
    {
      destroyApp(true);
      notifyDestroyed();
    }
    if (com == startCommand1)
    {
    	
    	c.gameover=false;
    	
    	c.clevel = 0;
    	
    	// Start clears game over and goes back to level 0; a game in state 1 moves to state 21 and
    	// any other state to 1, set before hazir is called.
    	if( c.gamestate == 1 ) c.gamestate = 21; else c.gamestate = 1;
    	
    	c.hazir();
    	
      }
    	
    
    if (com == pauseCommand) {
    	
    	// dondur and devam set paused; the * key reads it too.
    	if( !paused ) c.dondur(); else c.devam();
    
    }
    
    
    if (com == commandShowTopTen)
    {
      // Each Top 10 press asks c.h to prepare its list screen, then attaches Ok and this listener
      // so Ok can lead back to the canvas.
      this.c.h.showTopTenScreen();
      this.c.h.toptenScreen.addCommand(okCommand);
      this.c.h.toptenScreen.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.c.h.toptenScreen);
    }
    if (com == helpCommand)
    {
      // The About form is made once and reused until an Ok press sets helpScreen back to null.
      if (this.c.h.helpScreen == null)
      {
        this.c.h.helpScreen = new Form("About");
        this.c.h.helpScreen.append("* Cubukla Topu yonlendirip tuglalari kirmaya calisin.\n");
        this.c.h.helpScreen.append("* Ancak unutmayin topu disari kacirdiginiz zaman yanarsiniz.\n");
      }
      this.c.h.helpScreen.addCommand(okCommand);
      this.c.h.helpScreen.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.c.h.helpScreen);
    }

    if (com == okCommand)
    {
      // After game over, Ok steps from the canvas to the name form when the score qualifies, then
      // to the top ten list, then back to a fresh game; Ok on About goes back to the canvas.
      if (c.gameover && Display.getDisplay(this).getCurrent() != this.c.h.helpScreen)
      {
        // Ok on About during game over falls to the else below; from the canvas, a qualifying
        // score opens the name form and otherwise the canvas stays current.
        if (Display.getDisplay(this).getCurrent() == this.c) {
          if (this.c.h.checkIfTopTenScore())
          {
            this.c.h.showTopTenForm();
            this.c.h.toptenForm.addCommand(okCommand);
            this.c.h.toptenForm.setCommandListener(this);
            Display.getDisplay(this).setCurrent(this.c.h.toptenForm);
          }
          else
          {
            Display.getDisplay(this).setCurrent(this.c);
          }
        }
        else if (Display.getDisplay(this).getCurrent() == this.c.h.toptenForm)
        {
          // The typed name is stored with setRecord before the list is shown, so the list reflects
          // the new entry.
          this.c.h.setRecord(this.c.h.nickInput.getString());
          this.c.h.showTopTenScreen();
          this.c.h.toptenScreen.addCommand(okCommand);
          this.c.h.toptenScreen.setCommandListener(this);
          Display.getDisplay(this).setCurrent(this.c.h.toptenScreen);
        }
        else if (Display.getDisplay(this).getCurrent() == this.c.h.toptenScreen)
        {
          // The screens are dropped, so About is recreated on its next use; gameover is cleared
          // and hazir runs before gamestate returns to 1.
          Display.getDisplay(this).setCurrent(this.c);
          this.c.h.helpScreen = null;
          this.c.h.toptenForm = null;
          this.c.h.toptenScreen = null;
          c.gameover=false;
          c.hazir();
          c.gamestate = 1;
          c.setCommandListener(this);
        } 
      }
      else 
      {Display.getDisplay(this).setCurrent(this.c);
      
      // Outside the game-over chain, Ok from any screen returns to the canvas and drops the cached
      // screens the same way.
      this.c.h.helpScreen = null;
      this.c.h.toptenForm = null;
      this.c.h.toptenScreen = null;}
    }
  }
}
