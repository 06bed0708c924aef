/*
 * Runs a one-brick, breakout-style game on a MIDP Canvas, with a paddle drawn on all four screen
 * edges, balls, a falling bonus and a timer. The constructor calls resimler (sizes, images,
 * objects, threads) and then hazir (per-game reset). hazir must come second because it uses the
 * balls and threads that resimler creates. GameTimer moves the paddle, bonus and balls and scores
 * hits every DELAY ms, while GamePainter asks for a repaint every paintDelay ms. paint draws the
 * current gamestate and also counts down the time and makes several state changes. The key
 * handlers steer the paddle and move between states, and every thread shares these fields without
 * locking.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cnv extends Canvas {

    public int paintDelay=80; // minimum time between repaints in ms
    private int bsx, bsy;     // launch velocity given to extra balls
    /**
     * Both thread loops run while this is false; paint sets it in state 7 and hazir clears it, so
     * a new game gets new threads.
     */
    public volatile boolean gameover;
    /**
     * gamestate codes used here: 0 error, 1 menu, 2 playing, 3 paused, 5 game over, 6 won, 7
     * top-ten screen, 12 ball lost, 21 place a new brick.
     */
    public int gamestate, score, lives, clevel, bonus, bonuscount,
            time, frame, spd, DELAY, level, hits, wd, he, bval, totalglow, bwd, bhe;
    public String speed;
    public hlpvs h;
    public brick br;
    public Ball[] balls = new Ball[4];
    public bonus bns;
    public cubuk ck;
    public Random Rnd = new Random();
    public GameTimer gameTimer;
    public GamePainter gamePainter;
    /**
     * drand picks one of eight bonus directions on a hit; bpx and bpy are the grid column and row
     * of the current brick.
     */
    public int drand,bpx,bpy;
    /**
     * Set during each playing frame only if some ball among 0..2 is visible; when it stays false,
     * paint treats the ball as lost.
     */
    public boolean topvarmi;

    public cnv() {
        resimler();
        hazir();
    }

    /**
     * Starts a new game: it resets counters and time, hides every ball except ball 0, loads the
     * ready image into IBGOLDM.go and restarts any thread that a finished game stopped.
     */
    public void hazir() {
        frame = 0;
        bonus = 1;
        bonuscount = 0;
        time = 300;
        gameover = false;
        lives = 2;
        score = 0;
        level = 0;
        hits = 0;
        // ballreset hides all three balls, so ball 0 has to be shown again afterwards or the first
        // frame would count as a lost ball.
        ballreset();
        balls[0].visible = true;
        try {
            IBGOLDM.go = Image.createImage("/ready.png");
        } catch (IOException ioe) {
            IBGOLDM.conts = "/ready.png";
        }
        // A game over (state 7) ends both threads; the fresh game starts whichever has ended.
        if (!gameTimer.isAlive()) { gameTimer = new GameTimer(this); gameTimer.start(); }
        if (!gamePainter.isAlive()) { gamePainter = new GamePainter(this); gamePainter.start(); }
    }

    /**
     * One-time setup: it reads the screen size, loads images scaled to the cell size, builds the
     * balls, brick, bonus and paddle, and starts both threads.
     */
    public void resimler() { //RUN ONCE 
        int rad;
        gamestate = 1;
        IBGOLDM.conts = "ok";

        h = new hlpvs();
        wd = this.getWidth();
        he = this.getHeight();

        // The screen is a 10 by 10 grid of brick cells; for example, a 176x208 screen gives cells
        // of 17x20 pixels.
        bwd = wd / 10;
        bhe = he / 10;

        IBGOLDM.ld(bwd);

        // conts is preset to "ok" just before IBGOLDM.ld runs; any other value after loading
        // switches to state 0, which prints conts as the error text.
        if (IBGOLDM.conts != "ok") {
            gamestate = 0;
        }

        rad = IBGOLDM.bll.getWidth();
        bsx = 1;
        bsy = -1;
        // spd is still 0 at this point, so DELAY starts at 40 ms, or 20 ms on screens wider than
        // 130 pixels; setspeed uses a factor of 25 instead.
        DELAY = (40 + (spd * 20));

        if (wd > 130) {
            bsx = 1;
            bsy = -2;
            DELAY = (20 + (spd * 20));
        }

        balls[0] = new Ball(wd / 2, 10, bsx, he - 8, rad, true);      // only the first ball is initially visible
        balls[1] = new Ball(wd / 2, 10, bsx, he - 8, rad, false);
        balls[2] = new Ball(wd / 2, 10, bsx, he - 8, rad, false);
        balls[3] = new Ball(wd / 2, 10, bsx, he - 8, rad, false);

        br = new brick(0, 0, bwd, bhe, 0, false);
        bns = new bonus(0, 0, 1, rad, false, 0);
        ck = new cubuk(wd / 2, he / 2, IBGOLDM.cbk0.getWidth(), IBGOLDM.cbk0.getHeight());
        ck.wd = wd;
        ck.he = he;
        // Only balls 0..2 and the bonus get the paddle reference; those are the balls that every
        // loop in this class works with.
        balls[0].set_cubuk(ck);
        balls[1].set_cubuk(ck);
        balls[2].set_cubuk(ck);
        bns.set_cubuk(ck);
        System.gc();

        // The threads start last, because their loops read the paddle, balls and brick, which must
        // already exist.
        gameTimer= new GameTimer(this);
        gameTimer.start();

        gamePainter= new GamePainter(this);
        gamePainter.start();

    }

    /**
     * Frame pacer: it asks the canvas to repaint about every paintDelay ms until gameover, and all
     * drawing happens in paint on the UI thread.
     */
    static class GamePainter extends Thread {
        private final cnv owner;

        GamePainter(cnv owner) {
            this.owner = owner;
        }

        public void run() {

            long startTime=0;
            while (!owner.gameover)
            {
                startTime = System.currentTimeMillis();

                // repaint only queues a paint request, so the time measured below is mostly the
                // cost of the request, and the loop usually sleeps for most of paintDelay.
                owner.repaint();

                // cap framerate at paintDelay
                startTime = System.currentTimeMillis() - startTime;
                try {
                    if (startTime < owner.paintDelay) {
                        Thread.sleep(owner.paintDelay - startTime);
                    } else{
                        // When one pass takes longer than paintDelay, the loop skips the sleep and
                        // prints the limit.
                        System.out.println(owner.paintDelay);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Game-logic loop: only in state 2 does it apply a caught bonus, move the paddle, bonus and
     * balls, and score brick hits; in every other state it just sleeps out DELAY.
     */
    static class GameTimer extends Thread {
        private final cnv owner;
        GameTimer(cnv owner) {
            this.owner=owner;
        }
        public void run()  {
            long startTime=0;

            while(!owner.gameover) {
                startTime= System.currentTimeMillis();
                if (owner.gamestate == 2) {
                    int trand;

                    // apply a bonus that a paddle caught

                    if (owner.bns.visible) {
                        // check returning true means the bonus touched the paddle on its last move
                        // and is applied below; type values 0..7 line up with bonus_pic.
                        if (owner.bns.check(owner.wd, owner.he, owner.ck.w, owner.ck.h))
                        {
                            owner.bns.visible = false;
                            switch (owner.bns.type) {
                                // An extra life is capped at 3; catching one at the cap gives 10
                                // points instead.
                                case 0: {//gain life
                                    if (owner.lives < 3) {
                                        owner.lives = owner.lives + 1;
                                    } else {
                                        owner.score = owner.score + 10;
                                    }
                                }
                                break;
                                case 1: {//add ball
                                    // Shows the first hidden ball among 0..2, resting until it is
                                    // launched with the bsx/bsy velocity; setting i to 4 ends the
                                    // loop after one ball, and when all three are visible nothing
                                    // changes.
                                    for (int i = 0; i < 3; i++) {
                                        if (!owner.balls[i].visible) {
                                            owner.balls[i].visible = true;
                                            owner.balls[i].moving = false;
                                            owner.balls[i].vx = owner.bsx;
                                            owner.balls[i].vy = owner.bsy;
                                            i = 4;
                                        }
                                    }
                                }
                                break;
                                case 2: {//+30 second
                                    owner.time = owner.time + (30);
                                }
                                break;
                                case 3: {//sticky
                                    // Only the first visible ball becomes sticky; i = 4 stops the
                                    // search there.
                                    for (int i = 0; i < 3; i++) {
                                        if (owner.balls[i].visible) {
                                            owner.balls[i].sticky = 1;
                                            i = 4;
                                        }
                                    }
                                }
                                break;
                                case 4: {//2x point
                                    // Multipliers stack: catching two in a row gives 1, then 2,
                                    // then 4 points per hit, and each catch resets the 50-count
                                    // window that hits and paint's timer both count down.
                                    owner.bonus = (owner.bonus * 2);
                                    owner.bonuscount = 50;
                                }
                                break;
                                case 5: { //long paddle
                                    // tp selects the paddle image set (-1 short, 0 normal, 1
                                    // long), and the collision width ck.w is taken from that image
                                    // so drawing and hit tests agree.
                                    if (owner.ck.tp != 1) {
                                        owner.ck.w = IBGOLDM.cbk1.getWidth();
                                        owner.ck.tp = 1;
                                    }
                                }
                                break;
                                case 6: { //normal paddle
                                    if (owner.ck.tp != 0) {
                                        owner.ck.w = IBGOLDM.cbk0.getWidth();
                                        owner.ck.tp = 0;
                                    }
                                }
                                break;
                                case 7: { //short paddle
                                    if (owner.ck.tp != -1) {
                                        owner.ck.w = IBGOLDM.cbk_1.getWidth();
                                        owner.ck.tp = -1;
                                    }
                                }
                                break;
                            }
                        }
                    }

                    // move the cubuk

                    owner.ck.updatex();
                    owner.ck.updatey();

                    // move/advance the bonus and the balls in motion

                    owner.bns.advance(owner.wd, owner.he, owner.ck.w, owner.ck.h);

                    for (int i = 0; i < 3; i++) {
                        if (owner.balls[i].visible) {
                            owner.balls[i].advance(owner.wd, owner.he, owner.ck.w, owner.ck.h);
                            // br.chk reports whether this ball hit the brick; a true result leads
                            // to scoring, level progress and a possible bonus drop.
                            if (owner.br.chk(owner.balls[i])) {
                                owner.hits = owner.hits + 1;
                                // A level needs 21 hits, since the counter must pass 20; the
                                // background index wraps every 12 levels, so level 13 loads index
                                // 1.
                                if (owner.hits > 20) {
                                    owner.level = owner.level + 1;
                                    owner.hits = 0;
                                    owner.loadback(owner.level % 12);
                                }
                                owner.score = owner.score + (1 * owner.bonus);
                                // When the decrement takes bonuscount below zero, the multiplier
                                // falls back to 1; paint's countdown can also push it negative,
                                // but the reset only happens here on the next hit.
                                owner.bonuscount = owner.bonuscount - 1;
                                if (owner.bonuscount < 0) {
                                    owner.bonuscount = 0;
                                    owner.bonus = 1;
                                }
                                // A new bonus can drop only while none is on screen; its direction
                                // is set on every such hit, even when no bonus appears.
                                if (owner.bns.visible == false) {
                                    trand = owner.getarandomval(15);
                                    // drand 0..7 walks the eight compass directions in order,
                                    // starting from (0,-1) and turning through (-1,0), (0,1) and
                                    // (1,0).
                                    owner.drand = owner.getarandomval(8);
                                    if (owner.drand == 0) {
                                        owner.bns.vx = 0;
                                        owner.bns.vy = -1;
                                    }
                                    if (owner.drand == 1) {
                                        owner.bns.vx = -1;
                                        owner.bns.vy = -1;
                                    }
                                    if (owner.drand == 2) {
                                        owner.bns.vx = -1;
                                        owner.bns.vy = 0;
                                    }
                                    if (owner.drand == 3) {
                                        owner.bns.vx = -1;
                                        owner.bns.vy = 1;
                                    }
                                    if (owner.drand == 4) {
                                        owner.bns.vx = 0;
                                        owner.bns.vy = 1;
                                    }
                                    if (owner.drand == 5) {
                                        owner.bns.vx = 1;
                                        owner.bns.vy = 1;
                                    }
                                    if (owner.drand == 6) {
                                        owner.bns.vx = 1;
                                        owner.bns.vy = 0;
                                    }
                                    if (owner.drand == 7) {
                                        owner.bns.vx = 1;
                                        owner.bns.vy = -1;
                                    }
                                    // With trand in 0..14: 0..7 drop that bonus type, 9 and 10
                                    // drop an extra ball (type 1) as well, and 8 or 11..14 drop
                                    // nothing, giving 10 chances in 15.
                                    if (trand < 8) {
                                        owner.bns.visible = true;
                                        owner.bns.x = owner.br.x + (owner.bwd / 2);
                                        owner.bns.y = owner.br.y + (owner.bhe / 2);
                                        owner.bns.type = trand;
                                    }
                                    if (trand == 9 || trand == 10) {
                                        owner.bns.visible = true;
                                        owner.bns.x = owner.br.x + (owner.bwd / 2);
                                        owner.bns.y = owner.br.y + (owner.bhe / 2);
                                        owner.bns.type = 1;
                                    }
                                }
                                // When chk leaves the brick type at 0, state 21 makes the next
                                // paint place a new brick.
                                if (owner.br.type == 0) {
                                    owner.gamestate = 21;
                                }
                            }
                        }
                    }
                }

                // cap loop rate at DELAY
                startTime = System.currentTimeMillis() - startTime;
                try {
                    if (startTime < owner.DELAY) {
                        Thread.sleep(owner.DELAY - startTime);
                    } else{
                        System.out.println(owner.DELAY);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the ball launch velocity and the logic tick from spd (0, 1 or 2); for example, spd 1 on
     * a wide screen gives bsx 2, bsy -2 and DELAY 20 + 25 = 45 ms.
     */
    public void setspeed() {
        bsx = 1;
        bsy = -1;
        DELAY = (40 + (spd * 25));
        if (wd > 130) {
            bsx = 2;
            bsy = -2;
            DELAY = (20 + (spd * 25));
        }
        // The label starts the score line in the HUD, which appends the multiplier straight after
        // it.
        if ( spd == 0){
            speed = "FAST-";
        }
        if (spd == 1) {
            speed = "NORMAL-";
        }
        if (spd == 2) {
            speed = "SLOW-";
        }
    }

    /**
     * Stops and hides balls 0..2, clears their sticky and destroyer flags, gives them the default
     * (2,-2) velocity, hides the bonus and centres the paddle; callers must re-show ball 0
     * themselves.
     */
    public void ballreset() {
        int i;
        bns.visible = false;
        for (i = 0; i < 3; i++) {
            balls[i].moving = false;
            balls[i].visible = false;
            balls[i].vx = 2;
            balls[i].vy = -2;
            balls[i].sticky = 0;
            balls[i].destroyer = 0;
        }
        // The clamp acts on the value before paint's later lives-- runs, so the game-over test
        // still sees -1.
        if (lives < 0) {
            lives = 0;
        }
        ck.x = wd / 2;
        ck.y = he / 2;
    }

    /**
     * Both image loaders put the screen image that states 3 and 12 show into IBGOLDM.go; a failed
     * load stores the path in conts, which is shown only in state 0.
     */
    public void loadready() {
        try {
            IBGOLDM.go = Image.createImage("/ready.png");
        } catch (IOException ioe) {
            IBGOLDM.conts = "/ready.png";
        }
        System.gc();
    }

    public void loadpaused() {
        try {
            IBGOLDM.go = Image.createImage("/paused.png");
        } catch (IOException ioe) {
            IBGOLDM.conts = "/paused.png";
        }
        System.gc();
    }

    /**
     * Draws the current state; the playing state also counts down time, detects a lost ball and
     * ends the game, and state 21 places a brick and returns to play.
     */
    public void paint(Graphics g) {
        int i;
        String tmp;
        switch (gamestate) {
            case 0: { //shows fatal error
                g.setColor(255, 0, 0);
                g.drawString(IBGOLDM.conts + " Does not mean anything to me", 20, 80, Graphics.TOP | Graphics.LEFT);
            }
            break;
            case 1: { // menu
                g.setColor(0x000000);
                g.fillRect(0, 0, wd, he);
                g.drawImage(IBGOLDM.splash, 0, 0, Graphics.LEFT | Graphics.TOP);
                g.drawImage(IBGOLDM.Banner, (wd - 3), (he - 2), Graphics.BOTTOM | Graphics.RIGHT);
            }
            break;
            case 2: { // playing
                frame++; // time counts down once every 13 frames
                // At the 80 ms paint cap, 13 frames take at least 1040 ms, so one time unit is
                // roughly a second; bonuscount is counted down at the same rate.
                if (frame > 12) {
                    time--;
                    frame = 0;
                    bonuscount--;
                }
                topvarmi = false;

                g.setColor(0xffffff);

                g.fillRect(0, 0, wd, he);
                // The background is drawn in full, then covered by a centred black box that
                // shrinks with hits.
                g.drawImage(IBGOLDM.back, wd / 2, he / 2, Graphics.VCENTER | Graphics.HCENTER);

                // black cover shrinks as hits grow, revealing the background
                int hitwd = wd - ((wd * hits) / 20);
                // With wd 176 and hits 5, the box is 176 - 44 = 132 pixels wide; at 20 hits it is
                // empty and the whole background shows.
                int hithe = he - ((he * hits) / 20);

                g.setColor(0x000000);
                g.fillRect((wd - hitwd) / 2, (he - hithe) / 2, hitwd, hithe);

                //Draw balls
                for (i = 0; i < 3; i++) {
                    if (balls[i].visible) {
                        topvarmi = true;
                        g.drawImage(IBGOLDM.bll, balls[i].x, balls[i].y, Graphics.VCENTER | Graphics.HCENTER);
                    }
                }
                //draw bonus
                if (bns.visible) {
                    // bns.type indexes bonus_pic directly, so types only go from 0 to 7 as set by
                    // the timer thread.
                    g.drawImage(IBGOLDM.bonus_pic[bns.type], bns.x, bns.y, Graphics.VCENTER | Graphics.HCENTER);
                }

                //draw cubuck
                if (ck.glow > 0) {

                    if (ck.tp == -1) {
                        g.drawImage(IBGOLDM.cbk_glw_1, ck.x, he, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.cbk_glw_1, ck.x, ck.h + 10, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.hbk_glw_1, 0, ck.y, Graphics.VCENTER | Graphics.HCENTER);
                        g.drawImage(IBGOLDM.hbk_glw_1, wd, ck.y, Graphics.VCENTER | Graphics.HCENTER);
                    } else {
                        if (ck.tp == 0) {
                            g.drawImage(IBGOLDM.cbk_glw0, ck.x, he, Graphics.HCENTER | Graphics.BOTTOM);
                            g.drawImage(IBGOLDM.cbk_glw0, ck.x, ck.h + 10, Graphics.HCENTER | Graphics.BOTTOM);
                            g.drawImage(IBGOLDM.hbk_glw0, 0, ck.y, Graphics.VCENTER | Graphics.HCENTER);
                            g.drawImage(IBGOLDM.hbk_glw0, wd, ck.y, Graphics.VCENTER | Graphics.HCENTER);
                        } else {
                            if (ck.tp == 1) {
                                g.drawImage(IBGOLDM.cbk_glw1, ck.x, he, Graphics.HCENTER | Graphics.BOTTOM);
                                g.drawImage(IBGOLDM.cbk_glw1, ck.x, ck.h + 10, Graphics.HCENTER | Graphics.BOTTOM);
                                g.drawImage(IBGOLDM.hbk_glw1, 0, ck.y, Graphics.VCENTER | Graphics.HCENTER);
                                g.drawImage(IBGOLDM.hbk_glw1, wd, ck.y, Graphics.VCENTER | Graphics.HCENTER);
                            }
                        }
                    }
                    // glow counts paint frames, so the highlight lasts that many repaints whatever
                    // the logic tick.
                    ck.glow = ck.glow - 1;
                } else {
                    //no glow
                    if (ck.tp == -1) {
                        g.drawImage(IBGOLDM.cbk_1, ck.x, he, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.cbk_1, ck.x, ck.h + 10, Graphics.HCENTER | Graphics.BOTTOM);
                        // The plain side images are drawn flush inside the edges, while the glow
                        // versions above are centred on the edge lines.
                        g.drawImage(IBGOLDM.hbk_1, 0, ck.y, Graphics.LEFT | Graphics.VCENTER);
                        g.drawImage(IBGOLDM.hbk_1, wd, ck.y, Graphics.RIGHT | Graphics.VCENTER);
                    }
                    if (ck.tp == 0) {
                        g.drawImage(IBGOLDM.cbk0, ck.x, he, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.cbk0, ck.x, ck.h + 10, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.hbk0, 0, ck.y, Graphics.LEFT | Graphics.VCENTER);
                        g.drawImage(IBGOLDM.hbk0, wd, ck.y, Graphics.RIGHT | Graphics.VCENTER);
                    }
                    if (ck.tp == 1) {
                        g.drawImage(IBGOLDM.cbk1, ck.x, he, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.cbk1, ck.x, ck.h + 10, Graphics.HCENTER | Graphics.BOTTOM);
                        g.drawImage(IBGOLDM.hbk1, 0, ck.y, Graphics.LEFT | Graphics.VCENTER);
                        g.drawImage(IBGOLDM.hbk1, wd, ck.y, Graphics.RIGHT | Graphics.VCENTER);
                    }
                }

                //draw brick
                if (br.type >= 0) {
                    // A glowing brick flashes solid white for glow frames before its normal
                    // colours return.
                    if (br.glow > 0) {
                        g.setColor(255, 255, 255);
                        g.fillRect(br.x, br.y, br.w, br.h);
                        br.glow = br.glow - 1;
                    } else {
                        if (br.visible == true) {
                            // Three fills give a bevel: a dark full rectangle, a light one 1 pixel
                            // smaller at the right and bottom, and the base colour inset 1 pixel
                            // on all sides.
                            g.setColor(br.dred, br.dgreen, br.dblue);
                            g.fillRect(br.x, br.y, br.w, br.h);
                            g.setColor(br.lred, br.lgreen, br.lblue);
                            g.fillRect(br.x, br.y, br.w - 1, br.h - 1);
                            g.setColor(br.red, br.green, br.blue);
                            g.fillRect(br.x + 1, br.y + 1, br.w - 2, br.h - 2);
                        } else {
                            g.setColor(0, 0, 0);
                            g.fillRect(br.x, br.y, br.w, br.h);
                            // A hidden brick is blacked out once, and type -1 keeps it from being
                            // drawn again until state 21 places a new one.
                            br.type = -1;
                        }
                    }
                }

                //ban draw
                g.drawImage(IBGOLDM.bant, wd / 2, balls[0].rad + 2, Graphics.HCENTER | Graphics.BOTTOM);

                //draw text
                g.setColor(0, 0, 0);

                // Example: speed "NORMAL-", bonus 2 and score 37 give "NORMAL-2%POINT:37" in the
                // bitmap font.
                tmp = speed + bonus + "%";
                tmp += "POINT:" + score;
                // Centring uses a fixed 18-character sample, so the score line does not shift as
                // its digits change.
                pngstring(g, tmp, (wd - pngstringwidth("SLOW-10XPOINT:1500")) / 2, 2);

                tmp = "TIME:" + time;
                // Right-aligned on the width of "TIME:300", so shorter times leave a gap at the
                // right instead of moving.
                pngstring(g, tmp, wd - pngstringwidth("TIME:" + 300), 2);

                // One small ball icon per remaining life, spaced one ball radius apart from the
                // top-left corner.
                for (i = 0; i < lives; i++) {
                    g.drawImage(IBGOLDM.bll, 2 + (i * balls[0].rad), 2, Graphics.TOP | Graphics.LEFT);
                }

                // When time runs out, the frame counts as a lost ball.
                if (time <= 0) {
                    topvarmi = false;
                }


                // On a lost ball the game waits for a key in state 12, resets the balls and
                // restores the normal paddle; starting from 2 lives, the third loss takes lives to
                // -1 and ends the game.
                if (topvarmi == false) {
                    gamestate = 12;
                    ballreset();
                    balls[0].visible = true;
                    lives--;
                    if (ck.tp != 0) {
                        ck.tp = 0;
                        ck.w = IBGOLDM.cbk0.getWidth();
                    }
                    if (lives < 0) {
                        gamestate = 5;
                    }
                }
            }
            break;
            case 3: { // paused
                g.setColor(0x000000);
                g.fillRect(0, 0, wd, he);
                g.drawImage(IBGOLDM.go, wd / 2, he / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
            break;
            case 5: { // game over
                g.setColor(0x000000);
                g.fillRect(0, 0, wd, he);
                // h.score receives the score here, and keyReleased in this state uses it for the
                // top-ten check.
                h.score = score;
                try {
                    // The game-over image is loaded again on every paint while this state lasts.
                    IBGOLDM.go = Image.createImage("/gameover.png");
                } catch (IOException ioe) {
                    IBGOLDM.conts = "/gameover.png";
                }
                g.drawImage(IBGOLDM.go, wd / 2, he / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
            break;
            case 6: { // won
                h.score = score;
                g.drawImage(IBGOLDM.go, wd / 2, he / 2, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(0xffffff);
                g.drawString("Congratulation!!.", 0, he - 2, Graphics.LEFT | Graphics.BOTTOM);
            }
            break;
            case 7: { // top ten score
                g.setColor(0x000000);
                g.fillRect(0, 0, wd, he);
                g.setColor(0x2bcb00);
                g.fillRect(0, he - 63, wd, 63);
                g.setColor(0xffffff);
                g.drawString("Good Scor!!", 0, he - 42, Graphics.LEFT | Graphics.BOTTOM);
                g.drawString("To see list.", 0, he - 22, Graphics.LEFT | Graphics.BOTTOM);
                g.drawString("Select Ok.", 0, he - 2, Graphics.LEFT | Graphics.BOTTOM);
                // Reaching this screen stops both threads, since their loops end on gameover;
                // hazir starts them again for the next game.
                gameover = true;
            }
            break;
            case 12: { // ball lost
                g.setColor(0x000000);
                g.fillRect(0, 0, wd, he);
                g.drawImage(IBGOLDM.go, wd / 2, he / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
            break;
            // Places one brick in a random cell, gives it a random strength, adds 10 time units up
            // to 300 and resumes play.
            case 21: { // place a new brick

                // Column 2..7 and row 3..7 keep the brick away from the edges; with bwd 17, column
                // 4 gives x = 68.
                bpx = getarandomval(6) + 2;
                bpy = getarandomval(5) + 3;
                bval = getarandomval(10) + 1;
                br.x = bpx * bwd;
                br.y = bpy * bhe;
                br.type = bval;
                totalglow = bval;
                time += 10;
                br.visible = true;
                br.colorize(bval);
                if (time >= 300){
                    time = 300;
                }
                gamestate = 2;
            }
            break;
        }
    }

    /**
     * Loads the background for index 0..11 as /01.png to /12.png; a failed load steps down to an
     * earlier index, with 9, 10 and 11 falling back to 8, until /01.png, and if that fails too the
     * old background stays.
     */
    public void loadback(int index) {
        if (index == 11) {
            try {
                IBGOLDM.back = Image.createImage("/12.png");
            } catch (IOException ioe) {
                index = 8;
            }
        }
        if (index == 10) {
            try {
                IBGOLDM.back = Image.createImage("/11.png");
            } catch (IOException ioe) {
                index = 8;
            }
        }
        if (index == 9) {
            try {
                IBGOLDM.back = Image.createImage("/10.png");
            } catch (IOException ioe) {
                index = 8;
            }
        }
        if (index == 8) {
            try {
                IBGOLDM.back = Image.createImage("/09.png");
            } catch (IOException ioe) {
                index = 7;
            }
        }
        if (index == 7) {
            try {
                IBGOLDM.back = Image.createImage("/08.png");
            } catch (IOException ioe) {
                index = 6;
            }
        }
        if (index == 6) {
            try {
                IBGOLDM.back = Image.createImage("/07.png");
            } catch (IOException ioe) {
                index = 5;
            }
        }
        if (index == 5) {
            try {
                IBGOLDM.back = Image.createImage("/06.png");
            } catch (IOException ioe) {
                index = 4;
            }
        }
        if (index == 4) {
            try {
                IBGOLDM.back = Image.createImage("/05.png");
            } catch (IOException ioe) {
                index = 3;
            }
        }
        if (index == 3) {
            try {
                IBGOLDM.back = Image.createImage("/04.png");
            } catch (IOException ioe) {
                index = 2;
            }
        }
        if (index == 2) {
            try {
                IBGOLDM.back = Image.createImage("/03.png");
            } catch (IOException ioe) {
                index = 1;
            }
        }
        if (index == 1) {
            try {
                IBGOLDM.back = Image.createImage("/02.png");
            } catch (IOException ioe) {
                index = 0;
            }
        }
        if (index == 0) {
            try {
                IBGOLDM.back = Image.createImage("/01.png");
            } catch (IOException ioe) {
                System.out.println("/00.png");
            }
        }
    }

    /**
     * Pauses the game: the paused flag switches STAR to resume, and state 3 shows the paused
     * image.
     */
    public void dondur() {
        IBGOLDM.paused = true;
        // The state is saved so devam can restore it; the paused screen shows the paused image.
        IBGOLDM.ogs = gamestate;
        loadpaused();
        gamestate = 3;
    }

    /**
     * Resumes the saved state and puts the ready image back into go, so state 12 shows ready again
     * rather than paused.
     */
    public void devam() {
        IBGOLDM.paused = false;
        gamestate = IBGOLDM.ogs;
        loadready();
        IBGOLDM.ogs = 0;
    }

    /**
     * In play, arrows and the number keys steer the paddle and FIRE or 5 launches; in the menu or
     * after a lost ball, any key moves to state 21, which places a brick and resumes play.
     */
    protected void keyPressed(int keyCode) {
        if (gamestate == 2) {
            switch (getGameAction(keyCode)) {
            case LEFT:
                // Each direction key toggles: while moving right (cdx 5), LEFT stops the paddle,
                // and a second LEFT moves it left at -5.
                if(ck.cdx == 5){
                    ck.cdx = 0;
                    ck.acclx = false;
                } else {
                    ck.cdx = -5;
                    ck.acclx = true;
                }
                break;
            case RIGHT:
                if(ck.cdx == -5){
                    ck.cdx = 0;
                    ck.acclx = false;
                } else {
                    ck.cdx = 5;
                    ck.acclx = true;
                }
                break;
            case UP:
                if(ck.cdy == 5){
                    ck.cdy = 0;
                    ck.accly = false;
                } else {
                    ck.cdy= -5;
                    ck.accly = true;
                }
                break;
            case DOWN:
                if(ck.cdy == -5){
                    ck.cdy = 0;
                    ck.accly = false;
                } else {
                    ck.cdy= 5;
                    ck.accly = true;
                }
                break;
            case FIRE: //ball on/off launch sequence
				// Launch sets moving from visible for balls 0..2, so every shown ball starts
				// together and hidden ones stay still.
				if(gamestate==2){
					for(int i=0;i<3;i++) {
						balls[i].moving=balls[i].visible;
					}
				}
				break;
			default: //default do nothing
            }
            // The number keys repeat the game-action handling so phones without a joystick can
            // play; a key that has a game action is handled only once, above.
            switch (getGameAction(keyCode) == 0 ? keyCode : 0) {
            case KEY_NUM2: //up
                if(ck.cdy == 5){
                    ck.cdy = 0;
                    ck.accly = false;
                } else {
                    ck.cdy= -5;
                    ck.accly = true;
                }
                break;
            case KEY_NUM4: //left
                if(ck.cdx == 5){
                    ck.cdx = 0;
                    ck.acclx = false;
                } else {
                    ck.cdx = -5;
                    ck.acclx = true;
                }
                break;
            case KEY_NUM5: //ball on/off launch sequence
				if(gamestate==2){
					for(int i=0;i<3;i++) {
						balls[i].moving=balls[i].visible;
					}
				}
				break;
			case KEY_NUM6: //right
                if(ck.cdx == -5){
                    ck.cdx = 0;
                    ck.acclx = false;
                } else {
                    ck.cdx = 5;
                    ck.acclx = true;
                }
                break;
            case KEY_NUM8: //down
                if(ck.cdy == -5){
                    ck.cdy = 0;
                    ck.accly = false;
                } else {
                    ck.cdy= 5;
                    ck.accly = true;
                }
                break;
			default: //default do nothing
            }
        }
        // From the menu the game starts at state 21, so a brick is placed before play.
        if (gamestate == 1) {
            gamestate = 21;
        }
        // After a lost ball, ball 0 is shown again and a new brick is placed.
        if (gamestate == 12) {
            gamestate = 21;
            balls[0].visible = true;
        }
    }

    /**
     * On game over or a win, a key release leads to the top-ten screen or back to the menu with a
     * fresh game; in play it ends acceleration, and STAR toggles pause in any state.
     */
    protected void keyReleased(int keyCode) {
        if (gamestate == 5) {
            if (h.checkIfTopTenScore()==true) {
                gamestate = 7;
            } else {
                gamestate = 1;
                hazir();
                clevel = 0;
            }
        }
        if (gamestate == 6) {
            if (h.checkIfTopTenScore()==true) {
                gamestate = 7;
            } else {
                gamestate = 1;
                hazir();
                clevel = 0;
            }
        }
        if(gamestate==2){
            // Only the acceleration flags are cleared, so cdx and cdy keep the paddle moving until
            // the opposite key stops it.
            ck.acclx=false;
            ck.accly=false;
        }
        switch (keyCode) {
            case KEY_STAR:
                if (IBGOLDM.paused == false) {
                    dondur();
                } else {
                    devam();
                }
                break;
        }
    }

    /**
     * ul must be positive; for example, getarandomval(15) returns 0..14 in the usual case.
     */
    public int getarandomval(int ul) {
        // returns a value between 0 and ul - 1

        boolean fault = true;
        int val = 0;
        while (fault == true) {
            try {
                // Two random ints XORed stay evenly spread; when they land on Integer.MIN_VALUE,
                // negating it leaves it negative, so the modulo below can then return a negative
                // number.
                val = Rnd.nextInt() ^ Rnd.nextInt();
                if (val < 0) {
                    val = val * (-1);
                }
                fault = false;
            } catch (ArithmeticException ae) {
                fault = true;
            }
        }
        // Java's % keeps the sign of val, so the result lies in 0..ul-1 whenever val is not
        // negative.
        return val % ul;
    }

    /**
     * Draws Str with the bitmap font, one glyph cell per character, starting at (x, y).
     */
    public void pngstring(Graphics g, String Str, int x, int y) {
        int i, kayma, clipw;
        char thischar;
        byte[] bites = Str.getBytes();
        kayma = 0;
        // Alpha1 is a strip of 41 equal glyph cells, matching indices 0..40 from returncharpos.
        clipw = IBGOLDM.Alpha1.getWidth() / 41;
        for (i = 0; i < bites.length; i++) {
            thischar = Str.charAt(i);
            this.drawchar(g, returncharpos(thischar), x + (i * clipw) + kayma, y);
            // Every 'N' moves all following characters one pixel to the right.
            if (thischar == 'N') {
                kayma++;
            }
        }
        // drawchar leaves a one-cell clip set, so the full-screen clip is restored for the drawing
        // that follows.
        g.setClip(0, 0, wd, he);
    }

    /**
     * Width in pixels, ignoring the extra pixel added after each 'N'.
     */
    public int pngstringwidth(String Str) {
        int clipw;
        clipw = IBGOLDM.Alpha1.getWidth() / 41;
        return clipw * Str.length();
    }

    /**
     * Maps a character to its glyph cell in Alpha1; only the listed letters, digits and '.', ':',
     * '-', '%' have cells.
     */
    public int returncharpos(char thischar) {
        if (thischar == 'A') {
            return 0;
        }
        if (thischar == 'B') {
            return 1;
        }
        if (thischar == 'C') {
            return 2;
        }
        if (thischar == 'c') {
            return 3;
        }
        if (thischar == 'D') {
            return 4;
        }
        if (thischar == 'E') {
            return 5;
        }
        if (thischar == 'F') {
            return 6;
        }
        if (thischar == 'G') {
            return 7;
        }
        if (thischar == 'H') {
            return 8;
        }
        if (thischar == 'I') {
            return 9;
        }
        if (thischar == 'i') {
            return 10;
        }
        if (thischar == 'J') {
            return 11;
        }
        if (thischar == 'K') {
            return 12;
        }
        if (thischar == 'L') {
            return 13;
        }
        if (thischar == 'M') {
            return 14;
        }
        if (thischar == 'N') {
            return 15;
        }
        if (thischar == 'O') {
            return 16;
        }
        if (thischar == 'o') {
            return 17;
        }
        if (thischar == 'P') {
            return 18;
        }
        if (thischar == 'R') {
            return 19;
        }
        if (thischar == 'S') {
            return 20;
        }
        if (thischar == 'T') {
            return 21;
        }
        if (thischar == 'U') {
            return 22;
        }
        if (thischar == 'u') {
            return 23;
        }
        if (thischar == 'V') {
            return 24;
        }
        if (thischar == 'Y') {
            return 25;
        }
        if (thischar == 'Z') {
            return 26;
        }
        if (thischar == '0') {
            return 27;
        }
        if (thischar == '1') {
            return 28;
        }
        if (thischar == '2') {
            return 29;
        }
        if (thischar == '3') {
            return 30;
        }
        if (thischar == '4') {
            return 31;
        }
        if (thischar == '5') {
            return 32;
        }
        if (thischar == '6') {
            return 33;
        }
        if (thischar == '7') {
            return 34;
        }
        if (thischar == '8') {
            return 35;
        }
        if (thischar == '9') {
            return 36;
        }
        if (thischar == '.') {
            return 37;
        }
        if (thischar == ':') {
            return 38;
        }
        if (thischar == '-') {
            return 39;
        }
        if (thischar == '%') {
            return 40;
        }
        // An unmapped character gets -5, so drawchar places the strip five cells to the right of
        // the clip and the cell stays blank.
        return -5;
    }

    /**
     * The clip limits drawing to one cell and the strip is shifted left by the cell index; for 'B'
     * (1) with 6-pixel cells, the strip is drawn at x - 6, so its second cell lands at x.
     */
    public void drawchar(Graphics g, int character, int x, int y) {
        int cliph, clipw;
        cliph = IBGOLDM.Alpha1.getHeight();
        clipw = IBGOLDM.Alpha1.getWidth() / 41;
        g.setClip(x, y, clipw, cliph);
        g.drawImage(IBGOLDM.Alpha1, x - (character * clipw), y, Graphics.TOP | Graphics.LEFT);
    }
}
