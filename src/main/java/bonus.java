/**
 * A falling bonus that advance moves by vx, which the constructor leaves at 0, and vy; check then
 * reports true when it overlaps a paddle at the bottom, top, left or right edge of the shared cbk.
 * Past a field edge with no overlap it is hidden and reports false.
 */
public class bonus {
	
	public int x,y,vy,vx,rad,type;
	public boolean visible;
	public cubuk cbk;
	
	
	public bonus(int x, int y, int vy, int rad, boolean vis, int type) {
		
		this.x=x;
		this.y=y;
		this.vy=vy;
		this.visible=vis;
		this.rad=rad;
		this.type=type;
		
	}
	
	
	public boolean advance(int wd, int he, int cx, int cy) {
		
		y+=vy;
		x+=vx;  
		return check(wd,he,cx,cy);
	
	}
	
	
	public boolean check(int wd, int he, int cx, int cy) {
		if (visible)
		{
			
			if(y+rad > he-cbk.h) {
			// The bottom test comes first; an invisible bonus, or one that crosses no edge zone,
			// also yields false.
			if( (x+rad) > (cbk.x-cbk.w/2) && (x-rad)<(cbk.x+cbk.w/2) ) return true;
			else
			if(y+rad > he) {
			if( (x+rad) > (cbk.x-cbk.w/2) && (x-rad)<(cbk.x+cbk.w/2) ) return true;
						
			else visible=false; return false;
			}
			}
				
				if((y-rad)<=(cbk.h+10) ) {
	    			
					if( (x+rad) > (cbk.x-cbk.w/2) && (x-rad)<(cbk.x+cbk.w/2) ) return true;
			    		
					else if( y<10 ) {
				    		
						if( (x + 3*rad/2) > (cbk.x-cbk.w/2) && (x - 3*rad/2) < (cbk.x+cbk.w/2) ) return true;
				    				
						else { visible=false; return false; }
					}
				
				}
				
				if((x-rad) <= (8) ) {
		    			
					if((y+rad) > (cbk.y-cbk.h/2) && (y-rad)<(cbk.y+cbk.h/2)) return true;
		    	    		
					else if( x<0 ) {
		    		    		
						if( (y + 3*rad/2) > (cbk.y-cbk.h/2) && (y - 3*rad/2) < (cbk.y+cbk.h/2) ) return true;
		    				
						else { visible=false; return false; }
					}
				
				}
				
				if( (x+rad) >= (wd-8) ) {
					
					if((y+rad) > (cbk.y-cbk.h/2) && (y-rad) < (cbk.y+cbk.h/2)) return true;
			    		
					else if( x>wd ) {
				    		
						if( (y + 3*rad/2) > (cbk.y-cbk.h/2) && (y - 3*rad/2) < (cbk.y+cbk.h/2) ) return true;
				    				
						else { visible=false; return false;	}
					}

				}
			
			
			}
		
			return false;
	}
	
	
	public void set_cubuk(cubuk cb) {
		cbk=cb;
	}

}
