package com.torvanex.game.net;

import java.io.DataInputStream;

/**
 * Implementations read one message body from the stream in protocol order.
 */
public interface MessageInterface{
  /**
   * 将按协议格式写的流数据读取到应用层
   * @param data DataInputStream
   */
  public void readStream(DataInputStream data);
}
