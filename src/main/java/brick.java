/**
 * A rectangular block that tests a Ball against its four edges, flips the ball's velocity on a hit
 * and loses one type level per hit. The type picks a set of dark, normal and light colour shades
 * through colorize, which also sets redraw; reaching type 0 hides the block. A ball with destroyer
 * charge passes through a type 1 block by spending a charge instead of bouncing.
 */
public class brick {
	public int x , y , w , h , type ,   glow;
	public boolean visible  , chdir, redraw;
	// red,green,blue: koyu, normal ve parlak tonlar
	public int  dred, dgreen,dblue;
	public int red, green, blue;
	public int  lred,lgreen,lblue;
	
	public  brick(int X, int Y , int W, int H, int TYPE,boolean VS ){
		x=X; y=Y; w=W; h=H;
		visible=VS; type=TYPE;
		chdir=true; glow=0; redraw= false;
		colorize(type);
		
		
	}

	/**
	 * Tests the top or bottom edge first, and the sides only if that misses. The ball bounces off
	 * only one axis per call.
	 */
	public boolean chk(Ball bl){
		boolean carp = false;
		// Thresholds scale with the ball radius. Example: rad 8 gives rd2 4.
		int rd2= bl.rad/2;
		
		if(type>0) {
			if(x-rd2<bl.x  && bl.x < x+w+rd2 ) { //X ekseninde cisme carpiyor mu.
				if(bl.vy<0){ //top yukari dogru gidiyorsa
					// The gap from the ball's top to the block's bottom must lie between -2 and
					// the upward speed. Example: y 100, h 10, ball y 115, rad 8 gives a gap of 1.
					// With vy -3, the test is 1 <= 3, so it is a hit.
					if(-2<=bl.y-rd2-y-h && bl.y-rd2-y-h<=bl.vy*-1){
						// The pass-through still counts as a hit, so the block still loses its
						// type below.
						if(bl.destroyer>0&&type==1) { bl.destroyer--;  }
						else { bl.vy*=-1; glow=2; }
						carp=true;
					}
				}
				
				else{ // top asagi dogru gidiyorsa
					if(-2<=(y-bl.y-rd2)&&(y-bl.y-rd2)<=bl.vy ) {
						if(bl.destroyer>0&&type==1) { bl.destroyer--;  }
						else { bl.vy*=-1; glow=2; }
						carp=true;
					}
				}
			}
			
			// y ekseninde carpiyorsa
			if(!carp && y<=bl.y+rd2 && bl.y-rd2<=y+h){ 
				// A vx of zero is handled as moving right.
				if(bl.vx>=0) { //top saga dogru
					if(-2<=(x-bl.x-rd2) && (x-bl.x-rd2)<=bl.vx) {
						if(bl.destroyer>0&&type==1) { bl.destroyer--;  }
						else { bl.vx*=-1; glow=2; }
						carp=true;
					}
			}
				else { //top sola dogru
					if(-2<=bl.x-rd2-x-w &&bl.x-rd2-x-w<=bl.vx*-1 ){
						if(bl.destroyer>0&&type==1) { bl.destroyer--;  }
						else { bl.vx*=-1; glow=2; }
						carp=true;
					}
				}
			}
			
			// This runs only after a hit, so a type 1 block drops to 0, and colorize then makes it
			// invisible.
			if(carp) { type--; 
			if(type<0) { type=0; } 
			colorize(type); }
		}
		return carp;
	}
	
	
	private int abs(int a) { if(a<0) { a*=-1; }
	return a; }
	
	/**
	 * Values other than 0 to 10 keep the current shades but still set redraw.
	 */
	public void colorize(int kind){
		switch(kind) {
		case 0:visible=false;  break; //tugla bitti, gorunmez
		
		case 1: //tuğla
			dred=135; dgreen=92;dblue=35; //koyu hat
			red=202; green=141; blue=52;
			lred=221; lgreen=179; lblue=122; //parlak hat
			break;		
		case 2: // yesil
			lred=202; lgreen=221; lblue=122;
			red=170 ; green=202; blue=52;
			dred=116; dgreen=135; dblue=35;
			break;
		
		case 3: // gri
			dred=85; dgreen=85;dblue=85; //koyu hat
			red=127; green=127; blue=127;
			lred=171; lgreen=171; lblue=171; //parlak hat
			break;
		case 4: // yesil
			lred=122; lgreen=221; lblue=141;
			red=52 ; green=202; blue=84;
			dred=35; dgreen=135; dblue=54;
			break;
		case 5: // mavi
			lred=122; lgreen=182; lblue=221;
			red=52 ; green=140; blue=202;
			dred=35; dgreen=96; dblue=135;
			break;
			
		case 6: // mor
			lred=135; lgreen=122; lblue=221;
			red=73 ; green=52; blue=202;
			dred=47; dgreen=35; dblue=135;
			break;
			
		case 7: // mor
			lred=188; lgreen=122; lblue=221;
			red=153 ; green=52; blue=202;
			dred=101; dgreen=35; dblue=135;
			break;
			
		case 8: // pembe
			lred=221; lgreen=122; lblue=191;
			red=202 ; green=52; blue=156;
			dred=135; dgreen=35; dblue=105;
			break;
			
		case 9: // pembe-kirmizi
			lred=221; lgreen=122; lblue=153;
			red=202 ; green=52; blue=99;
			dred=135; dgreen=35; dblue=67;
			break;
			
		case 10: // kirmizi
			lred=221; lgreen=122; lblue=122;
			red=202 ; green=52; blue=52;
			dred=135; dgreen=35; dblue=35;
			break;
		}
		 redraw=true;
	}
}
