// Stand-in for the Easemob chat SDK 2.x group manager (com.easemob.chat.EMGroupManager). The
// app has no group chats, so there are no groups to load.
package com.easemob.chat;

public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public void loadAllGroups() {
        // the stand-in IM service has no groups
    }
}
