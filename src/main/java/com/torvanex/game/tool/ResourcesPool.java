/*
 * Loads game assets for sprites and bitmaps from the app's assets or the class path, and caches
 * parsed QSpriteData by file path in one shared static map. The CreatQsprite overloads build
 * ".anu" and ".png" paths under a root folder, load the sprite data into the cache through
 * CreatSpriteData, and pass the paths to QSprite. The CreatBitmap variants read bytes through
 * readFile, decode them, and can rotate or scale the result. getAnu and CreatSpriteData share the
 * same cache, so a path loaded by one is returned by the other without reloading. Failures are
 * printed and returned as null rather than thrown, except in openResource.
 */
package com.torvanex.game.tool;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.animation.QSpriteData;
import com.torvanex.game.lshf.uc.GameActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public abstract class ResourcesPool {
	/**
	 * Prefix, compared case-insensitively in openResource, that sends a name to the AssetManager
	 * instead of the class loader.
	 */
	private static final String assetsFlag = "assets";
	/**
	 * Monitor held only by containsKey; the static methods read and write the map without it.
	 */
	private static final Object lock = new Object();
	/**
	 * Cache of loaded resources keyed by file path; Hashtable synchronizes each call and rejects
	 * null keys and values, so a null load result cannot be stored here.
	 */
	private static final Map<String, Object> lazyResources = new Hashtable<String, Object>();
	/**
	 * Keys in insertion order, appended alongside every put made by addElement.
	 */
	private static final ArrayList<String> recordPath = new ArrayList<String>();

	private static ClassLoader classLoader = null;
	static {
		try {
			// Loader used by openResource for non-asset names; if this lookup throws, the field
			// stays null and openResource falls back to the AssetManager.
			classLoader = ResourcesPool.class.getClassLoader();
		} catch (Throwable e) {
		}
	}

	/**
	 * 将对象加入资源池
	 * 
	 * @param btType
	 *            直接传0
	 * @param _key
	 *            主键
	 * @param _value
	 *            资源对象
	 */
	private static void addElement(int btType, String _key, Object _value) {
		if (lazyResources.containsKey(_value))
			return;
		// Stores the value under its key and records the key in recordPath, so the two collections
		// grow together; btType is not consulted.
		lazyResources.put(_key, _value);
		recordPath.add(_key);
	}

	/**
	 * 判断资源池是否包含主键
	 * 
	 * @param _key
	 *            主键
	 * @return
	 */
	private boolean containsKey(String _key) {
		synchronized (lock) {
			if (lazyResources.containsKey(_key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 从资源池找出 QSpriteData
	 * 
	 * @param iType
	 *            传0
	 * @param key
	 *            anu文件的路径
	 * @return
	 */
	public static QSpriteData getAnu(int iType, String key) {
		// Returns the cached instance for a path already loaded by this method or by
		// CreatSpriteData; otherwise it loads with type 0 whatever iType is.
		if (lazyResources.containsKey(key)) {
			return (QSpriteData) lazyResources.get(key);
		}

		QSpriteData _spriteData = null;
		try {
			_spriteData = QSpriteData.load(0, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only non-null results are cached, so a failed load is tried again on the next call.
		if (_spriteData != null) {
			addElement(iType, key, _spriteData);
		}
		return _spriteData;
	}
	
	/**
	 * 打开资源
	 * @param resName
	 * @return
	 * @throws IOException
	 */
	public static InputStream openResource(String resName) throws IOException {
		// The lower-cased copy is used only for the prefix test, so a name starting with "Assets"
		// also matches, while the original case is kept for the name passed to open.
		String tempName = resName.toLowerCase();
		if (tempName.startsWith(assetsFlag)
				|| tempName.startsWith(VariableUtil.FS + assetsFlag)) {
			boolean flag = resName.startsWith(VariableUtil.FS);
			AssetManager assetManGr = (GameActivity.getInstance())
					.getAssets();
			if (flag) {
				// Drops one leading VariableUtil.FS so that the next search finds the
				// VariableUtil.FS that follows the assets folder name.
				resName = resName.substring(1);
			}
			// 去掉开头的 assets 目录
			int pos = resName.indexOf(VariableUtil.FS) + 1;
			// indexOf gives -1 when VariableUtil.FS is absent, which makes pos 0, and substring(0)
			// keeps the whole name; otherwise everything through the first VariableUtil.FS is cut,
			// e.g. "assets" + FS + "ui" + FS + "a.png" becomes "ui" + FS + "a.png".
			if (pos != -1) {
				resName = resName.substring(pos);
			} else {
				int length = resName.length();
				int start = resName.lastIndexOf(VariableUtil.FS, 0) + 1;
				if (start < length) {
					resName = resName.substring(start, length);
				}
			}

			// AssetManager paths are relative to the assets root, which is why the folder prefix
			// is stripped above.
			return assetManGr.open(resName);
		} else {
			InputStream is = null;
			// getResourceAsStream returns null for a missing resource, so this branch can hand
			// back null instead of throwing; only an exception raised by the lookup becomes the
			// RuntimeException.
			if (null != classLoader) {
				try {
					is = classLoader.getResourceAsStream(resName);
				} catch (Exception e) {
					throw new RuntimeException(resName + " not found!");
				}
			} else {
				is = ((GameActivity) (GameActivity.getInstance())).getAssets()
						.open(resName);
			}
			return is;
		}

	}

	/**
	 * 从安装包内部读取文件
	 * 
	 * @param btType
	 * @param _spriteAnuId
	 *            anu文件名，不带后缀
	 * @param _spritePngId
	 *            动画资源图片名，不带后缀
	 * @param path
	 *            根文件夹路径
	 * @return
	 */
	public static QSprite CreatQsprite(int btType, String _spriteAnuId,
			String[] _spritePngId, String path) {

		try {
			// 检查SpriteData是否已存在,如果不存在，则加入列表
			String spriteDataPath = null;
			String[] spritePngPath = null;
			// Example: path "ui", id "hero" and png ids {"a","b"} give "ui/hero.anu", "ui/a.png"
			// and "ui/b.png"; a null path becomes the text "null" through String.valueOf.
			spriteDataPath = new StringBuilder(String.valueOf(path)).append("/")
					.append(_spriteAnuId).append(".anu").toString();
			// Called for its side effect of loading and caching the sprite data under the same
			// path QSprite receives; its return value is not kept.
			CreatSpriteData(btType, spriteDataPath);
			spritePngPath = new String[_spritePngId.length];

			for (int i = 0; i < _spritePngId.length; i++) {

				spritePngPath[i] = new StringBuilder(String.valueOf(path))
						.append("/").append(_spritePngId[i]).append(".png")
						.toString();

			}

			QSprite _sprite = new QSprite(0, spriteDataPath, spritePngPath,
					path);
			return _sprite;

		} catch (Exception e) {
			// Any exception, including one from a null _spritePngId array, yields null with
			// nothing logged.
			return null;
		}
	}

	/**
	 * 从安装包内部读取文件
	 * 
	 * @param btType
	 * @param _spriteAnuId
	 *            anu文件名，不带后缀
	 * @param _spritePngId
	 *            动画资源图片名，不带后缀
	 * @param path
	 *            根文件夹路径
	 * @param iScaleX
	 *            缩放x
	 * @param iScaleY
	 *            缩放y
	 * @return
	 */
	public static QSprite CreatQsprite(int btType, String _spriteAnuId,
			String[] _spritePngId, String path, float iScaleX, float iScaleY) {

		try {
			// 检查SpriteData是否已存在,如果不存在，则加入列表
			String spriteDataPath = null;
			String[] spritePngPath = null;
			spriteDataPath = new StringBuilder(String.valueOf(path)).append("/")
					.append(_spriteAnuId).append(".anu").toString();
			CreatSpriteData(btType, spriteDataPath);
			spritePngPath = new String[_spritePngId.length];

			for (int i = 0; i < _spritePngId.length; i++) {

				spritePngPath[i] = new StringBuilder(String.valueOf(path))
						.append("/").append(_spritePngId[i]).append(".png")
						.toString();

			}

			// Paths are built exactly as in the first overload; only the QSprite constructor
			// differs, because it receives the scale factors.
			QSprite _sprite = new QSprite(0, spriteDataPath, spritePngPath,
					path, iScaleX, iScaleY);
			return _sprite;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 从安装包内部读取文件
	 * 
	 * @param btType
	 * @param _spriteAnuId
	 *            anu文件名，不带后缀
	 * @param _spritePngId
	 *            动画资源图片名，不带后缀
	 * @param aBitmap
	 *            创建好的位图
	 * @param path
	 *            根文件夹路径
	 * @param iScaleX
	 *            缩放x
	 * @param iScaleY
	 *            缩放y
	 * @return
	 */
	public static QSprite CreatQsprite(int btType, String _spriteAnuId,
			String[] _spritePngId, Bitmap[] aBitmap, String path,
			float iScaleX, float iScaleY) {

		try {
			// 检查SpriteData是否已存在,如果不存在，则加入列表
			String spriteDataPath = null;
			String[] spritePngPath = null;
			spriteDataPath = new StringBuilder(String.valueOf(path)).append("/")
					.append(_spriteAnuId).append(".anu").toString();
			CreatSpriteData(btType, spriteDataPath);
			spritePngPath = new String[_spritePngId.length];

			for (int i = 0; i < _spritePngId.length; i++) {

				spritePngPath[i] = new StringBuilder(String.valueOf(path))
						.append("/").append(_spritePngId[i]).append(".png")
						.toString();

			}

			// Passes the ready-made bitmaps along with the built png paths.
			QSprite _sprite = new QSprite(0, spriteDataPath, spritePngPath,
					aBitmap, path, iScaleX, iScaleY);
			return _sprite;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 从安装包内部读取文件
	 * 
	 * @param btType
	 * @param _spriteAnuId
	 *            anu文件名，不带后缀
	 * @param _spritePngId
	 *            动画资源图片名，不带后缀
	 * @param aBitmap
	 *            创建好的位图
	 * @param path
	 *            根文件夹路径
	 * @return
	 */
	public static QSprite CreatQsprite(int btType, String _spriteAnuId,
			String[] _spritePngId, Bitmap[] aBitmap, String path) {

		try {
			// 检查SpriteData是否已存在,如果不存在，则加入列表
			String spriteDataPath = null;
			String[] spritePngPath = null;
			spriteDataPath = new StringBuilder(String.valueOf(path)).append("/")
					.append(_spriteAnuId).append(".anu").toString();
			CreatSpriteData(btType, spriteDataPath);
			spritePngPath = new String[_spritePngId.length];

			for (int i = 0; i < _spritePngId.length; i++) {

				spritePngPath[i] = new StringBuilder(String.valueOf(path))
						.append("/").append(_spritePngId[i]).append(".png")
						.toString();

			}

			QSprite _sprite = new QSprite(0, spriteDataPath, spritePngPath,
					aBitmap, path);
			return _sprite;

		} catch (Exception e) {
			// Unlike the other overloads, this one prints the failure before it returns null.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 创建一个 Bitmap
	 * 
	 * @param btType
	 * @param _spritePngId
	 * @param path
	 * @return
	 */
	public static Bitmap CreatBitmap(int btType, String _spritePngId,
			String path) {
		Bitmap _bitmap = null;
		String spritePngPath = new StringBuilder(String.valueOf(path))
				.append("/").append(_spritePngId).append(".png").toString();
		System.out.println("spritePngPath = " + spritePngPath);

		try {
			// Reads path + "/" + id + ".png" from the assets; a missing file, an undecodable image
			// or an OutOfMemoryError leaves the result null.
			byte[] _imageData = readFile(spritePngPath);
			if (_imageData != null) {
				_bitmap = BitmapFactory.decodeByteArray(_imageData, 0,
						_imageData.length);
			}

		} catch (Exception e) {
			DebugLog.ERROR.println("Resources- CreatBitmap eyyor");
			e.printStackTrace();
		} catch (OutOfMemoryError e2) {
			e2.printStackTrace();
		}
		return _bitmap;
	}

	/**
	 * 创建一个旋转后的 Bitmap
	 * 
	 * @param btType
	 * @param _spritePngId
	 * @param path
	 * @param iRotateValue
	 *            图片顺时针旋转角度
	 * @return
	 */
	public static Bitmap CreatBitmap(int btType, String _spritePngId,
			String path, int iRotateValue) {
		Bitmap _bitmap = null;
		String spritePngPath = new StringBuilder(String.valueOf(path))
				.append("/").append(_spritePngId).append(".png").toString();
		System.out.println("spritePngPath = " + spritePngPath);

		try {
			byte[] _imageData = readFile(spritePngPath);
			if (_imageData != null) {
				_bitmap = BitmapFactory.decodeByteArray(_imageData, 0,
						_imageData.length);
				Matrix _matrix = new Matrix();
				// The angle is in degrees, and createBitmap sizes the output to the rotated
				// bounds, so 90 on a 40x20 image gives 20x40, filtered because the last argument
				// is true.
				_matrix.postRotate(iRotateValue);
				// If decoding returned null, getWidth throws NullPointerException, the catch
				// absorbs it, and the method returns null.
				int width = _bitmap.getWidth();
				int height = _bitmap.getHeight();
				_bitmap = Bitmap.createBitmap(_bitmap, 0, 0, width, height,
						_matrix, true);
			}

		} catch (Exception e) {
			DebugLog.ERROR.println("Resources- CreatBitmap eyyor");
			e.printStackTrace();
		} catch (OutOfMemoryError e2) {
			e2.printStackTrace();
		}
		return _bitmap;
	}

	public static Bitmap CreatBitmap(int btType, String _spritePngId,
			String path, float fScaleX, float fScaleY) {
		Bitmap b = null;
		String spritePngPath = new StringBuilder(String.valueOf(path))
				.append("/").append(_spritePngId).append(".png").toString();
		try {
			byte[] _imageData = readFile(spritePngPath);
			if (_imageData != null) {
				b = BitmapFactory.decodeByteArray(_imageData, 0,
						_imageData.length);
			}
			// Scaling happens when either factor differs from 1.0. Sizes are truncated by the
			// int cast: 0.5 on 201x100 gives 100x50.
			if (b != null && (!(fScaleX == 1.0f) || !(fScaleY == 1.0f))) {
				// A factor small enough to truncate a side to 0 makes createBitmap throw
				// IllegalArgumentException; the catch then leaves b as the unscaled decoded
				// bitmap, and that is returned.
				Bitmap buffer = Bitmap.createBitmap(
						(int) (b.getWidth() * fScaleX),
						(int) (b.getHeight() * fScaleY),
						android.graphics.Bitmap.Config.ARGB_8888);
				Canvas canvasBuffer = new Canvas(buffer);
				Rect dst = new Rect(0, 0, (int) (b.getWidth() * fScaleX),
						(int) (b.getHeight() * fScaleY));

				Paint p = new Paint();
				p.setFilterBitmap(true);
				// REPLACE sets the clip to exactly dst, and drawBitmap stretches the whole source
				// over that rect with filtering.
				canvasBuffer.clipRect(dst, Region.Op.REPLACE);
				canvasBuffer.drawBitmap(b, null, dst, p);
				// The source is recycled once drawn, so only the scaled copy survives.
				if (!b.isRecycled()) {
					b.recycle();
				}
				b = buffer;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e2) {
			e2.printStackTrace();
		}
		return b;

	}

	/**
	 * 创建QSpriteData
	 * 
	 * @param btType
	 *            0
	 * @param _spriteDataFile
	 *            anu文件路径
	 * @return
	 */
	private static QSpriteData CreatSpriteData(int btType,
			String _spriteDataFile) {

		try {

			QSpriteData _spriteData = null;
			// 检查SpriteData是否已存在,如果不存在，则加入列表
			if (lazyResources.containsKey(_spriteDataFile)) {
				_spriteData = (QSpriteData) lazyResources.get(_spriteDataFile);
			} else {
				_spriteData = QSpriteData.load(0, _spriteDataFile);
				// If load returns null, Hashtable.put throws NullPointerException, which the catch
				// turns into a null return without caching anything.
				addElement(btType, _spriteDataFile, _spriteData);
			}
			return _spriteData;
		} catch (Exception e) {
			DebugLog.ERROR.println("Resources-creat CreatSpriteData eyyor");
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 
	 * @param strPath
	 * @return
	 */
	public static byte[] readFile(String strPath) {
		InputStream is = null;
		ByteArrayOutputStream os = null;
		byte[] bufTemp = null;
		// Fixed 1 KB chunk; the ByteArrayOutputStream grows as needed, so the file size is not
		// limited by this buffer.
		byte[] buf = new byte[1024]; // 存储读取数据的缓冲区
		try {
			is = (GameActivity.getInstance()).getAssets().open(strPath);
			os = new ByteArrayOutputStream();
			while (true) {
				int iLen = is.read(buf); // 读取数据
				if (iLen == -1) {
					break;
				}
				os.write(buf, 0, iLen); // 向字节数组输出流中写数据
			}

			// The array is sized to exactly the bytes read.
			bufTemp = os.toByteArray(); // 获取字节数组输出流中的低层所存储的字节数组

			os.close();
			// Streams are set to null after closing so that the finally block does not close them
			// a second time.
			os = null;
			is.close();
			is = null;
			return bufTemp;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Only closes what an exception left open; close failures are printed and ignored.
			try {
				if (os != null) {
					os.close();
				}

				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Reached only after an exception, so null means the asset could not be opened or read.
		return null;
	}
}
