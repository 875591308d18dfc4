package com.torvanex.game.net;

/**
 * Connection used for sending and receiving raw message bytes, with a worker thread started by
 * start().
 */
public interface NetConnector {
    /**
     * 发送数据
     * @param data []
     */
    public void send(byte[] data) throws Exception;
    /**
     * 接收数据
     * @return []
     */
    public byte[] receive() throws Exception;

    /**
     * 设置连接建立成功后自动发送的字符串
     * @param parame String
     */
    public void setParameter(String parame);

    /**
     * 启动连接线程
     */
    public void start();

    /**
     * 检查网络是否正常
     * @return boolean
     */
    public boolean isRunning();

    /**
     * 设置网络状态
     * @param running boolean
     */
    public void setRunning(boolean running);

    /**
     * 重置连接
     */
    public void reload();

    /**
     * 关闭连接
     */
    public void close();
}
