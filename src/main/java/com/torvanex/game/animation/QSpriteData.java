package com.torvanex.game.animation;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import com.torvanex.game.tool.ResourcesPool;

/**
 * 精灵动画数据 (.anu), 由 QSprite 绘制.
 * 文件格式: 五个表依次排列, 每个表为一个 short 个数 n, 后跟 n 个 short (大端):
 * m_animationTable (每个动画2个: 首帧, 末帧),
 * m_frameTable (每帧4个: 帧池索引, 延时, 0, 0),
 * m_framePoolTableIndex (每个帧池2个: 起, 止 于 m_framePoolTable),
 * m_framePoolTable (每个模块4个: 裁剪索引, x, y, 标志; 标志高5位为图片索引),
 * m_imageClipPool (每个裁剪4个: x, y, w, h).
 */
public class QSpriteData extends QSpriteRes {
	public short[] m_animationTable;
	public short[] m_frameTable;
	public short[] m_framePoolTableIndex;
	public short[] m_framePoolTable;
	public short[] m_imageClipPool;

	/**
	 * 读取anu文件
	 * @param poolType 动作池类型
	 * @param path anu文件路径
	 * @return 文件不存在时返回null
	 */
	public static QSpriteData load(int poolType, String path) throws Exception {
		// A missing file gives null. Nothing is built, and no exception is thrown for it.
		byte[] data = ResourcesPool.readFile(path);
		if (data == null) {
			return null;
		}
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		QSpriteData sd = new QSpriteData();
		// The tables must be read in file order, because each one starts right after the previous
		// table's last short.
		sd.m_animationTable = readTable(dis);
		sd.m_frameTable = readTable(dis);
		sd.m_framePoolTableIndex = readTable(dis);
		sd.m_framePoolTable = readTable(dis);
		sd.m_imageClipPool = readTable(dis);
		dis.close();
		sd.spriteId = path;
		sd.spritePoolType = poolType;
		return sd;
	}

	private static short[] readTable(DataInputStream dis) throws Exception {
		// A count of 0 gives an empty table. Running out of bytes throws EOFException.
		short[] table = new short[dis.readShort()];
		for (int i = 0; i < table.length; i++) {
			table[i] = dis.readShort();
		}
		return table;
	}
}
