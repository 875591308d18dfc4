/*
 * Plays game audio through three players. A SoundPool holds short sounds preloaded by resource id,
 * and one MediaPlayer holds a single looping background track. A second MediaPlayer plays named
 * effect files from the assets. The first constructed instance is kept for getInstence. Music only
 * starts while iSetting is 0; close pauses sounds and music, and free releases both players and
 * the pool.
 */
package com.torvanex.game.tool;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;

import com.torvanex.game.lshf.uc.GameActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class Sound {

	/** 最大音量 */               
	private final static float MAX_VOLUME = 1f;
	/** 最小音量 */
	private final static float MIN_VOLUME = 0.01f;
	/** 默认音量 */
	private final static float DEFAULT_VOLUME = 0.707f;
	/** 半音频率比 (2的12次方根) */
	private final static float SEMITONE = 1.0594631f;
	/** 默认循环 */
	private final static int DEFAULT_LOOP = -1;
	/** 默认优先级 */
	private final static int NORMAL_PRIORITY = 2000;
	/** 高优先级 */
	private final static int HIGH_PRIORITY = 3000;
	/** 低优先级 */
	private final static int LOW_PRIORITY = 1000;
	/** 默认播放质量 */
	private final static int DEFAULT_SRC_QUALITY = 0;
	/** 媒体默认音量 */
	private final static float MEDIA_DEFAULT_VOLUME = 10.2f;
	
	/**
	 * 0 lets music start on prepare and in resumeMusic; any other value keeps it silent.
	 */
	public static int iSetting = 0;
	
	/**
	 * Resource ids preloaded by initSound, each with its array index as load priority; pauseSound
	 * walks the same list.
	 */
	public static final int[] soundIdArray = new int[]{
			
	};
	
	//当前音乐ID
	private static int curMusicID = -1;

	public static int[] musicIdArray = new int[]{
		
	};
	/**
	 * Effect numbers accepted by playerEffect, each mapped there to an ogg asset under music/.
	 */
	public static final int FIGHTWIN = 1;	//战斗胜利
	public static final int FIGHTFAIL = 2;	//战斗失败
	public static final int FEMALEDEAD = 3;	//女性阵亡
	public static final int FEMALEDEF = 4;	//女性防御音
	public static final int MALEDEAD = 5;	//男性阵亡
	public static final int MALEDEF = 6;	//男性防御
	public static final int PRESSED = 7;	//按键音
	public static final int EQUIPUPDATESUC = 8;	//装备强化成功
	public static final int EQUIPUPDATEFAIL = 9;		//装备强化失败
	public static final int GETHERO = 10;
	
	private static Sound music = null;
	
	
	/**
	 * Builds a five-stream pool on the music stream, preloads soundIdArray, and registers itself
	 * as the shared instance if none is registered yet.
	 */
	public Sound()
	{
		if( mSoundPool == null )
			mSoundPool = new android.media.SoundPool(5, AudioManager.STREAM_MUSIC, 100);
		if( soundPoolMap == null )
			soundPoolMap = new Hashtable<Integer, Integer>();
		initSound();
		if (Sound.music == null){
			Sound.music = this;
		}
	}
	
	public void initSound()
	{
		if( soundIdArray != null && soundIdArray.length > 0 )
		{
			for( int i=0; i<soundIdArray.length; ++ i )
			{
				addSound(soundIdArray[i], i);
			}
		}
	};
	
	/**
	 * Linear search returning the position in soundIdArray, or -1 when the id is not listed.
	 */
	public int getSoundIndex( int SoundID)
	{
		int i = -1;
		for(i = 0; i<soundIdArray.length; ++i) {
			if (soundIdArray[i] == SoundID) {
				return i;
			}
		}
		return -1;
	}
	
	//预先加载音效
	public void addSound(int soundId, int priority)
	{
		// The map keys by resource id and stores the sample id from load, which playSound needs.
		soundPoolMap.put(soundId, mSoundPool.load(GameActivity.getInstance(), soundId, priority));
	}
/*
 * 预先加载音效
 */
	public void addSound(String soundPath, int priority)
	{
		AssetFileDescriptor aFD = null;
		try {
			aFD =  GameActivity.getInstance().getAssets().openFd(soundPath);
			// The descriptor is closed only after SoundPool.load has read it. If openFd fails,
			// nothing is loaded. soundPoolPathMap is created here on first use.
			if( soundPoolPathMap == null )
				soundPoolPathMap = new Hashtable<String, Integer>();
			soundPoolPathMap.put(soundPath, mSoundPool.load(aFD, priority));
			aFD.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void addStream(int soundId, int streamID)
	{
		if( streamPoolMap == null )
			streamPoolMap = new Hashtable<Integer, Integer>();
		// Overwrites any earlier entry, so only the latest stream per sound id is kept.
		streamPoolMap.put(soundId, streamID);
	}

	//播放通过ID加载的音效
	public void playSound(int soundID, int loop)
	{
		Integer index = new Integer(soundID);
		// Ids never passed to addSound, or any id after releaseSound, are ignored.
		if( soundPoolMap == null || !soundPoolMap.containsKey(index))
		{
			return;
		}
		
		int soundloadID = soundPoolMap.get(index).intValue();
		// Only a positive sample id is played, at the default volume on both channels with rate 1;
		// loop goes straight to SoundPool, where -1 repeats forever.
		if( soundloadID > 0)
		{
			int id = mSoundPool.play(soundloadID, DEFAULT_VOLUME, DEFAULT_VOLUME, NORMAL_PRIORITY, loop, 1f);
			addStream(soundID, id);
		}
	}
	
	public void pauseSound()
	{
		if( soundPoolMap == null || soundPoolMap.isEmpty() )
		{
			return;
		}

		for( int i = 0; i < soundIdArray.length; ++ i )
		{
			int soundID = soundIdArray[i];
			pauseSound(soundID);
		}
	}
	
	public void stopSound(int soundID)
	{
		if( streamPoolMap == null || streamPoolMap.isEmpty() )
		{
			return;
		}
	}

	public void resumeSound(int soundID)
	{
		if( streamPoolMap == null || streamPoolMap.isEmpty() )
		{
			return;
		}
	}
	
	public void pauseSound(int soundID)
	{
		if( streamPoolMap == null || streamPoolMap.isEmpty() )
		{
			return;
		}
	}
	
	public void unloadSound(int soundID)
	{
		// SoundPool.unload expects a sample id returned by load, not the resource id used as key
		// in soundPoolMap.
		mSoundPool.unload(soundID);
	}
	
	public void releaseSound()
	{
		// Clearing the maps makes playSound return early from now on.
		mSoundPool.release();
		soundPoolMap = null;
		streamPoolMap = null;
	}
  
	
	public static int getcurMusicID()
	{
		return curMusicID;
	}
	
	
	public void setCurVolume(float volume){};
	public void setCurVolumeNoSave(float volume) {
		
	}
	
	/**
	 * Fetches AudioManager on first use and returns the music stream volume, or 0 without the
	 * service.
	 */
	public int getCurVolume(){
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) GameActivity.getInstance().
			getSystemService(GameActivity.getInstance().AUDIO_SERVICE);
		}
		if (mAudioManager == null) {
			return 0;
		}
		int voice = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		return voice;
	}
	
	public int getCurVolume(int rule){
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) GameActivity.getInstance().
			getSystemService(GameActivity.getInstance().AUDIO_SERVICE);
		}
		if (mAudioManager == null) {
			return 0;
		}
		int ret = 0;
		// Unlike the overload above, this reads the system stream: rule 0 returns the current
		// volume, 1 the maximum, anything else 0.
		int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
		if (rule == 0){
			ret = curVolume;
		}
		else if (rule == 1){
			ret = maxVolume;
		}
		setCurVolume(curVolume);
		return ret;
	};
	
	public void changeVolume(float vo){
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) GameActivity.getInstance().
			getSystemService(GameActivity.getInstance().AUDIO_SERVICE);
		}
		if ( mAudioManager == null) {
			return;
		}
	}
	//为音乐做准备，每次只加载一首音乐，退出游戏的时候，需要释放资源
	/*
	 * 从SD卡加载
	 */
	public void initMusicByType(String soundPath){
		try {
			// soundPath is relative to the external storage root; prepareAsync returns before the
			// player is ready.
			File sdFile = Environment.getExternalStorageDirectory();
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			mediaPlayer.reset();
			mediaPlayer.setDataSource(sdFile.getAbsoluteFile() + File.separator + soundPath);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		};

		
	};
	/**
	 * Single music player shared by initMusic and initMusicByType, so loading one track replaces
	 * the previous one.
	 */
	private MediaPlayer mediaPlayer;
	public void initMusic(String soundPath){
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}

		if (mediaPlayer != null) {
			// set before prepare(), whose prepared event may come at once
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
			        if(iSetting ==0){
			            mp.start();
			            mp.setLooping(true);
			        }
			    }});
			try {
				AssetFileDescriptor aFD =  GameActivity.getInstance().getAssets().openFd(soundPath);
				FileDescriptor fileDescriptor = aFD.getFileDescriptor();
				// reset returns the player to its idle state, which setDataSource requires on a
				// reused player.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor, aFD.getStartOffset(), aFD.getLength());
				mediaPlayer.prepare();
				aFD.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				@Override
				public void onCompletion(MediaPlayer mp) {
			    }});
			
			// Returning true marks the error as handled, so MediaPlayer skips its completion
			// callback.
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return true;
				}
			});

		}
	};
	
	public void initMusic(int soundID )
	{
		// A player holding a different track is released so the new soundID gets its own player.
		if( mediaPlayer != null && curMusicID != soundID )
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if( mediaPlayer == null )
		{
			mediaPlayer = MediaPlayer.create(GameActivity.getInstance(), soundID);
		}
		
		if (mediaPlayer != null) {
			curMusicID = soundID;
			   mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					if(iSetting ==0){
						mp.start();
						mp.setLooping(true);
					}
				}
			   });
			   mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
				}
			});
			   mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return true;
				}
			});
		}
	}
    public void playMusic(int soundID) {
    	// Asking for the track already held does nothing, so calling this on every screen keeps
    	// playback running.
    	if (curMusicID != soundID) {
    		initMusic(soundID);
    		curMusicID = soundID;
    	}
    };
    
    public void playMusic(String path) {
    	initMusic(path);
    }
	/*
	 * 按编号播放音效
	 */
	public void playerEffect(int index){
		String strID = "";
		switch (index){
		case FIGHTWIN:
			strID = "figthwin.ogg";
			break;
		case FIGHTFAIL:
			strID = "figthfail.ogg";
			break;
		case FEMALEDEAD:
			strID = "femaledead.ogg";
			break;
		case FEMALEDEF:
			strID = "femaledef.ogg";
			break;
		case MALEDEAD:
			strID = "maledead.ogg";
			break;
		case MALEDEF:
			strID = "maledef.ogg";
			break;
		case PRESSED:
			strID = "press.ogg";
			break;
		case EQUIPUPDATESUC:
			strID = "equipupdatesucess.ogg";
			break;
		case EQUIPUPDATEFAIL:
			strID ="equipupdatefail.ogg";
			break;
		case GETHERO:
			strID = "gethero.ogg";
			break;
		default:
			// Unknown numbers return before any player is touched.
			return;
		}
		if (effectPlayer == null) {
			effectPlayer = new MediaPlayer();
		}
		// The effect plays only while a music player exists; it is prepared synchronously and
		// started at once.
		if (mediaPlayer != null) {
			try {
				AssetFileDescriptor aFD =  GameActivity.getInstance().getAssets().openFd("music"+"/"+strID);
				FileDescriptor fileDescriptor = aFD.getFileDescriptor();
				effectPlayer.reset();
				effectPlayer.setDataSource(fileDescriptor, aFD.getStartOffset(), aFD.getLength());
				effectPlayer.prepare();
				aFD.close();
				effectPlayer.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
			effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
			    }});
			
			effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				@Override
				public void onCompletion(MediaPlayer mp) {
			    }});
			
			effectPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return true;
				}
			});
		}
	};
	public void releaseMusic(){
		try {
		if (mediaPlayer != null){
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
		}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	public void resumeMusic()
	{
		if(iSetting ==0){
			// Restarts the held track with looping only if it is not already playing.
			if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
				if (iSetting ==0){
					mediaPlayer.start();
					mediaPlayer.setLooping(true);
				}
			}
		}
	};
	
	public void pauseMusic()
	{
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}
	
	/**
	 * Only pauses, so resumeMusic can continue afterwards; free releases the players and pool
	 * instead.
	 */
	public void close()
	{
		 pauseSound();
		 pauseMusic();
	}
	
	public void free()
	{
		releaseMusic();
		releaseSound();
	}
	
	/**
	 * Returns null until the first Sound is constructed.
	 */
	public static Sound getInstence(){
		return music;
	}
	SoundPool       mSoundPool          = null;
	Hashtable<Integer, Integer> soundPoolMap = null;
	Hashtable<Integer, Integer> streamPoolMap = null;
	/**
	 * Maps asset path to sample id; created on the first addSound(String) call.
	 */
	Map<String, Integer> soundPoolPathMap = null;
	private Vector<MediaPlayer> vPlayerList = new Vector<MediaPlayer>();
	private MediaPlayer effectPlayer;
    private int mLastProgress = 9;
    AudioManager mAudioManager = null;
	private boolean bSoundOn = true;
}
