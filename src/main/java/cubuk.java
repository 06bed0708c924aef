public class cubuk {

	public int x;
	public int w;
	public int h;
	public int y;
	public int cdx;
	public int cdy; //cubuk yon degistirme
	public int wd; //window width
	public int he;
	public int glow;
	public int tp;
	public boolean acclx;
	public boolean accly;


	public cubuk(int X, int Y, int W, int H)
	{
		x=X; y=Y; w=W; h=H;
		cdx=0; glow=0;
		acclx=false;
		wd=0; 
		tp=0; 
	}
	
	 public void updatex() {
	    	x+=cdx;
	    	// While acclx is false, cdx moves one step toward zero on each call; when it reaches
	    	// zero, acclx becomes true and cdx is no longer changed here.
	    	if(acclx==false) {
	    		if(cdx>0) { cdx--;  }
	    		else if(cdx<0) { cdx++; }

	    		if(cdx==0) { acclx=true; }
	    	}
	    	
	    	 // Clamping uses half the width, so x is the bar's centre; wd must be set before this
	    	 // runs, because with wd at 0 the right clamp pushes x negative.
	    	 if (x-w/2<0)  { x=w/2;   }
	    	 if (x+w/2>wd) { x=wd-w/2;    }//cubuk sag ve sol kontrol
	    
	    }
	 
	 public void updatey() {
	    	y+=cdy;
	    	if(accly==false) {
	    		if(cdy>0) { cdy--;  }
	    		else if(cdy<0) { cdy++; }

	    		if(cdy==0) { accly=true; }
	    	}
	    	
	    	 // Vertical clamping uses w, the side paddles' length, against the height he.
	    	 if (y-w/2<0)  { y=w/2;   }
	    	 if (y+w/2>he) { y=he-w/2;    }//cubuk ust ve alt kontrol
	    
	    }

}
