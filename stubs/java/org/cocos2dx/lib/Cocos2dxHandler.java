// Stand-in for the Cocos2d-x engine's handler: only the dialog message that the game's dialogs carry.
package org.cocos2dx.lib;

public class Cocos2dxHandler {

    public static class DialogMessage {
        public String titile;
        public String message;

        public DialogMessage(String title, String message) {
            this.titile = title;
            this.message = message;
        }
    }
}
