/**
 * Moves one ball in a field ringed by paddle edges that all read one cubuk: the top and bottom
 * edges use its x and w, the left and right edges its y and h. While moving, advance steps the
 * ball by vx and vy, and checkX then bounces it off an overlapped paddle, lights the paddle's
 * glow, may catch it while sticky is positive, or hides it once it leaves the field. A resting
 * ball rides on the bottom paddle. set_cubuk must run before the first advance.
 */
public class Ball {
	
	//Basit top sinifi
	
	public int x,y,vx,vy,rad,sticky,destroyer;
	public boolean visible, moving;
	public cubuk cbk;
	public int lsh;
	
	
	public Ball(int sx, int sy, int svx, int svy, int srad, boolean svis) {
		
		x=sx;
		y=sy;
		vx=svx;
		vy=svy;
		visible=svis;
		rad=srad;
		moving=false;
		sticky=0;
		destroyer=0;
		// lsh starts at -1 and is set to 0 by random_direction and by each spin change on a bottom
		// hit.
		lsh=-1;
	
	}
	
	//topu bir sonraki konuma tasi
	//oyun alani genisligi (gamex), oyun alan yuksekligi (gamey), (cubuk.x), (cubuk.y)
	
	public void advance(int wd, int he, int cx, int cy) {
		
		if(moving) {
			
			x+=vx; y+=vy; checkX(wd, he,cx,cy); 
		
		} else {
			
			// At rest x follows the paddle and y sits 8 pixels plus half a radius above the
			// bottom, e.g. he=200 and rad=4 give y=190.
			x = cbk.x;
			y = he - 8 - rad/2;
		
		}
	
	}
	
	//topun bir sonraki pozisyonunu ve cubugun topa degip degmedigini gorr
	//sonra vererek bir sonraki eyleme bak
	
	public void checkX(int wd, int he, int cx, int cy) {
		
		// carp marks a bounce, so later edge tests in the same tick are skipped.
		boolean carp=false;
		
		if (visible) {
			
			// Within 6 pixels of the left side the ball must overlap cbk.y±h/2; once past x<0 a
			// wider 3*rad/2 margin still counts and puts x back at cbk.w+rad, otherwise the ball
			// is lost.
			if(x-rad<=6) {
			
				if( (y+rad > cbk.y-cbk.h/2 && (y-rad) < (cbk.y+cbk.h/2))) {
					
					carp=true;	vx = abs(vx); cbk.glow=4;
		    			
		    		if(sticky>0) {
			    		
		    			// A sticky hit stops the ball, spends one charge and parks it at the
		    			// paddle end on the half it struck, with vy -2 or 2; a ball exactly at
		    			// cbk.y keeps its y.
		    			moving=false;	sticky--;
			    			if(y < cbk.y) {
			    			
			    				vy=(-2);	y=cbk.y-cbk.h/2+rad;
			    			
			    			}
			    			if(y > cbk.y) {
			    			
			    				vy=2;		y=cbk.y+cbk.h/2-rad;
			    				
			    			}
			    		
		    		}
			    		
				} else if( x<0 ) {
			    		
					if( (y + 3*rad/2) > (cbk.y-cbk.h/2) && (y - 3*rad/2) < (cbk.y+cbk.h/2) ) {
					
					carp=true;	vx=abs(vx);	cbk.glow=4;	x=cbk.w+rad;
				    		
			    	    if(sticky>0) {
			        		
			        		moving=false;	sticky--;
			        			if(y < cbk.y) {
			        			
			        				vy=(-2);	y=cbk.y - cbk.h/6;
			        			
			        			}
			        			if(y > cbk.y) {
			        			
			        				vy=2;		y=cbk.y + cbk.h/6;
			        				
			        			}
			        		
			        	}
					} else { visible=false; moving=false; }
				}
				
			}	
				
			if(carp == false && (x+rad) >= (wd-8) ) {
				
				if((y+rad) > (cbk.y-cbk.h/2) && (y-rad) < (cbk.y+cbk.h/2)) {
					
					carp=true;	vx=(abs(vx))*(-1);	cbk.glow=4;
		    			
		    		if(sticky>0) {
			    		
		    			moving=false;	sticky--;
			    			if(y < cbk.y) {
			    			
			    				vy=(-2);	y=cbk.y-cbk.h/2+rad;
			    			
			    			}
			    			if(y > cbk.y) {
			    			
			    				vy=2;		y=cbk.y+cbk.h/2-rad;
			    				
			    			}
			    		
		    		}
			    		
				} else if( x>wd ) {
			    		
					if( (y + 3*rad/2) > (cbk.y-cbk.h/2) && (y - 3*rad/2) < (cbk.y+cbk.h/2) ) {
		    	    		
		    	   		carp=true;	vx=(abs(vx))*(-1);	cbk.glow=4;		x=wd-cbk.w-rad;
		    	    		
			        	if(sticky>0) {
				        		
			        		moving=false;	sticky--;
			        			if(y < cbk.y) {
				        			
			        				vy=(-2);	y=cbk.y - cbk.h/6;
				        			
				        		}
			        			if(y > cbk.y) {
				        			
			        				vy=2;		y=cbk.y + cbk.h/6;
				        				
				        		}
				        		
			        	}
			    	    	
					} else { visible=false; moving=false; }
				}			
			
			}		
			
			
				
				if(carp==false && (y-rad) <= (cbk.h+10) ) {
	    			
					if( (x+rad) > (cbk.x-cbk.w/2) && (x-rad)<(cbk.x+cbk.w/2) ) {
				    	
						carp=true;	vy=(abs(vy));	cbk.glow=4;
				    	
				    	if(sticky>0) {
				        		
				        		moving=false;	sticky--;
				        			if(x < cbk.x) {
				        			
				        				vx=(-2);	x=cbk.x - cbk.w/2+rad;
				        			
				        			}
				        			if(x > cbk.x) {
				        			
				        				vx=2;		x=cbk.x + cbk.w/2-rad;
				        				
				        			}
				        		
				        	}
				    		
					} else if( y<10 ) {
				    		
						if( (x + 3*rad/2) > (cbk.x-cbk.w/2) && (x - 3*rad/2) < (cbk.x+cbk.w/2) ) {
				    		
							carp=true;	vy=abs(vy);	cbk.glow=4;		y=cbk.h+rad;
				    			
					    	if(sticky>0) {
					        		
					        		moving=false;	sticky--;
					        			if(x < cbk.x) {
					        			
					        				vx=(-2);	x=cbk.x - cbk.w/6;
					        			
					        			}
					        			if(x > cbk.x) {
					        			
					        				vx=2;		x=cbk.x + cbk.w/6;
					        				
					        			}
					        		
					        	}
				    				
						} else { visible=false; moving=false; }
					}
				
				}
				
				
				if(carp==false && (y+rad) >= (he-cbk.h)  ) {
	    			
					if( (x+rad) > (cbk.x-cbk.w/2) && (x-rad)<(cbk.x+cbk.w/2) ) {
				    	
						carp=true;	vy=abs(vy)*(-1);		cbk.glow=4;
				    		
				    	// With a still paddle, hits outside the middle third push vx outward by 1:
				    	// cbk.x=60 and w=36 give the band 54..66, so x=70 turns vx 2 into 3. A
				    	// moving paddle whose cdx has the opposite sign to vx, e.g. cdx=2 and
				    	// vx=-1, reverses vx instead.
				    	if(cbk.cdx==0) {

				    		if(x<(cbk.x - cbk.w/6)) { vx--; lsh=0; }
				    		if(x>(cbk.x + cbk.w/6)) { vx++; lsh=0; }
				    		
				    	} else {
				    		
				    		if( (cbk.cdx*vx)<0) { vx=vx*-1; lsh=0;    
				    			} else {
				    		
				    				if(x<(cbk.x - cbk.w/6)) { vx--; lsh=0; }
						    		if(x>(cbk.x + cbk.w/6)) { vx++; lsh=0; }
				    		
				    		}
				    		
				    	}
				    	 	
				    	if(sticky>0) {
				        		
				        		moving=false;	sticky--;
				        			if(x < cbk.x) {
				        			
				        				vx=(-2);	x=cbk.x - cbk.w/2+rad;
				        			
				        			}
				        			if(x > cbk.x) {
				        			
				        				vx=2;		x=cbk.x + cbk.w/2-rad;
				        				
				        			}
				        		
				        	}
				    		
					} else if( y>he ) {
				    		
						if( (x + 3*rad/2) > (cbk.x-cbk.w/2) && (x - 3*rad/2) < (cbk.x+cbk.w/2) ) {
				    		
							// Past the bottom the ball returns to he-cbk.h-rad and gets the
							// third-based nudge whatever the paddle's motion.
							carp=true;	vy=abs(vy)*(-1);		cbk.glow=4;		y=he-cbk.h-rad;
				    			
							if(x<(cbk.x - cbk.w/6)) { vx--; lsh=0; }
				    		if(x>(cbk.x + cbk.w/6)) { vx++; lsh=0; }
				    			
					    	if(sticky>0) {
					        		
					        		moving=false;	sticky--;
					        			if(x < cbk.x) {
					        			
					        				vx=(-2);	x=cbk.x - cbk.w/6;
					        			
					        			}
					        			if(x > cbk.x) {
					        			
					        				vx=2;		x=cbk.x + cbk.w/6;
					        				
					        			}
					        		
					        	}
				    				
						} else { visible=false; moving=false; }
					}
				
				}
				
		}
		
		
		//maksimum yatay hiz sinirlandir
		if(vx > 3) { vx = 3; }
		// Clamping runs on every call, so a vx of 4 from random_direction moves the ball 4 pixels
		// once and then becomes 3.
		if(vx < -3) { vx = -3; }
		
		//maksimum duysell hiz sinirlandir
		if(vy > 3) { vy = 3;}
		if(vy < -3)  { vy= -3;}
		
	}
	
	
	public void set_cubuk(cubuk cb) {
		cbk=cb;
	}
	
	//mutlak deger
	private int abs(int in) {
		if(in<0) in*=-1;
		return in;
	}
	
	
	/**
	 * Values 0 to 9 give a nonzero vx from -4 to 4 and leave vy alone; other values leave vx
	 * unchanged, but lsh is reset either way.
	 */
	public void random_direction(int rd) {
		
		if(rd==0) {
			vx = -4;
		}
		
		if(rd==1) vx = -3;
		if(rd==2) vx = -2;
		if(rd==3) vx = -1;
		if(rd==4) {
			vx = -4;
		}
		if(rd==5) vx =  1;
		if(rd==6) vx =  2;
		if(rd==7) vx =  3;
		if(rd==8) {
			vx =  4;
		}
		
		if(rd==9) {
			vx =  4;
		}
		
		lsh=0;
	
	}
	
	

}
