/*
 * Reads an incoming message's leading type byte and logs it with the current time; the rest of the
 * stream is left unread.
 */
package com.torvanex.game.net;

import com.torvanex.game.tool.DebugLog;

import java.io.DataInputStream;
import java.io.IOException;

public class NetGm implements MessageInterface{
    private static NetGm netGm;

    public static NetGm getInstance(){
        if(netGm == null){
            netGm = new NetGm();
        }
        return netGm;
    }

    public void readStream(DataInputStream data) {
        try {
            byte typeID = data.readByte();
            DebugLog.INFO.println("netGm Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
        }
        catch (IOException e) {
            // Read failures, such as end of stream, are printed and not rethrown.
            e.printStackTrace();
        }
    }
}
