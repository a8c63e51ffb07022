/*
 * Runnable that performs one splash tick on the controller's handler. It either leaves the splash
 * or lights the loading dots and posts itself again 200 ms later.
 */
package com.weltaria.common.act;

class WelcomeTickTask implements Runnable {
    final WelcomeController owner;

    WelcomeTickTask(WelcomeController welcomecontroller) {
        owner = welcomecontroller;
    }

    @Override
    public void run() {
        owner.frame++;
        owner.tick++;
        // The first tick marks data as loaded and copies the splash image, so dataLoaded is 1 from
        // then on and the screen leaves at tick 6.
        if (owner.tick == 1) {
            owner.activity.markDataLoaded();
            owner.copySplashImage();
        }
        if ((owner.tick >= owner.minTicks && owner.activity.dataLoaded != 0)
                || owner.tick >= owner.maxTicks) {
            if (owner.activity.dataLoaded == 1)
                owner.activity.enterNextScreen();
            else
                owner.activity.onLoadFailed();
        } else {

            // frame runs from 0 to 6. Reaching 7 wraps it back to 0 before the dots are drawn.
            if (owner.frame == 7) {
                owner.frame = 0;
            }

            if (owner.dots != null) {
                for (int i = 0; i < 8; i++) {
                    if (owner.dots[i] != null) {
                        // Two neighbouring dots are lit, frame and frame+1. For example, frame 6
                        // lights dots 6 and 7, so dots must hold at least 8 entries when set.
                        if (i != owner.frame && i != owner.frame + 1)
                            owner.dots[i].setSelected(false);
                        else
                            owner.dots[i].setSelected(true);
                    }
                }

            }

            // There is no repost after stop, and none after the exit branch above, so the chain
            // ends there.
            if (owner.running) {
                owner.handler.postDelayed(this, 200);
            }
        }
    }

}
