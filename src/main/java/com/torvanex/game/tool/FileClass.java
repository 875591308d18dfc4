/*
 * Saves and loads raw byte arrays in the app's private files directory, under names of the form
 * prefix@.suffix. The name fields are built from the current user name when an instance is
 * constructed, and getInstance constructs a fresh one on each call. The names therefore reflect
 * whoever is logged in at that moment. Loading compares the prefix before @. with that user, so
 * another player's file is only returned when the caller allows it.
 */
package com.torvanex.game.tool;

import android.content.Context;
import android.util.Log;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileClass {
	public static FileClass fileClass;
	
	public String FileNameRoleDataResult = "hero"+"@"+".userData";
	public String FileNameFightReportResult = VariableUtil.userName+"@"+".reportResult";
	public String FileNameJingjiChangData = VariableUtil.userName+"@"+".jingjichangData";
	public String FileNameFormationData = VariableUtil.userName+"@"+".formationData";
	public String FileNameTipsData = VariableUtil.userName+"@"+".tipsData";
	
	
	public static FileClass getInstance(){
		fileClass = new FileClass();
		return fileClass;
	}
	/**
	 * 保存数据
	 * @param fileName
	 * @param data
	 */
	public void saveByteArrayFile(String fileName,byte[] data){
		Log.e("YOYO_LOG","save file name："+fileName);
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		try {
			// MODE_PRIVATE replaces any existing file of that name. Failures are only printed, and
			// the success line below is still logged.
			FileOutputStream fos = (FileOutputStream) GameActivity.getInstance().openFileOutput(fileName,Context.MODE_PRIVATE);
			byte[] buf = new byte[1024];
			int c; 
			while((c = bais.read(buf))!=-1){
				fos.write(buf,0,c);
			}
			fos.close();
			bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("YOYO_LOG",fileName + " save success end");
	}
	/**
	 * 获得数据信息
	 * @param fileName
	 * @param bMustSelf
	 * @return
	 */
	public byte[] getByteArrayFromFile(String fileName, boolean bMustSelf){
		Log.e("YOYO_LOG","get file name："+fileName);
		boolean isGet = false;
		byte[] d=null;
		try{
			File file = GameActivity.getInstance().getFilesDir();
			if(!file.exists()){
				Log.i("YOYO_LOG",fileName + " IS not exist");
				return null;
			}
			String strFileName[] = file.list();
			if(strFileName!=null){
				for(int i = 0; i < strFileName.length; i++) {
					Log.i("YOYO_LOG", "fileName = "+strFileName[i]);
					// Only an exact name match counts. The directory listing confirms that the
					// file exists before it is opened.
					if(fileName.equals(strFileName[i])){
						int endIndex = strFileName[i].indexOf("@.");
						if(endIndex>0) {
							String saveName = strFileName[i].substring(0,endIndex);
							if(saveName.equals(VariableUtil.userName)){//同一个用户
								isGet = true;
								Log.i("YOYO_LOG", "fileName  is equal");
								break;
							}
							// A file whose prefix is another user, such as hero@.userData, is read
							// only when bMustSelf is false. Names with no text before @. are never
							// read.
							if(!bMustSelf) {
								isGet = true;
								break;
							}
						}
					}
				}
			}else{
				return null;
			}
			if(!isGet) {
				return null;
			}
			FileInputStream fis = (FileInputStream) GameActivity.getInstance().openFileInput(fileName);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int c;
			
			while((c = fis.read(buffer))!=-1){
				baos.write(buffer,0,c);
			}
			d = baos.toByteArray();
			baos.close();
			fis.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		Log.i("YOYO_LOG",fileName + " get data success end");
		return d;
	}
}
