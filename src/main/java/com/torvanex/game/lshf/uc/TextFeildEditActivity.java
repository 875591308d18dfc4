/*
 * A text-entry screen that hands its result back through the static textContent. onCreate resets
 * textContent to null, keeps the soft keyboard open and caps input at 50 characters. The back
 * button stores the trimmed text and finishes, so callers read textContent after this activity
 * closes, and null means the button was not pressed.
 */
package com.torvanex.game.lshf.uc;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Sound;

public class TextFeildEditActivity extends Activity {
	EditText editText;
	public static String textContent = null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		textContent = null;
		setContentView(R.layout.text_feild_edit);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//软键盘直接显示
    	editText = (EditText) findViewById(R.id.editText);
    	 // Input longer than 50 characters is cut off.
    	 InputFilter[] ft = {new InputFilter.LengthFilter(50)};
      editText.setFilters(ft);   
      Button btnBack = (Button)findViewById(R.id.backEdit);
      
      btnBack.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// 传送参数过去
				textContent = editText.getText().toString().trim();
				TextFeildEditActivity.this.finish();
					
			}
		});
      initSound();
	}
	// 音乐初始化
		private void initSound() {
			// Resumes the existing music, otherwise starts city.mp3.
			if (Sound.getInstence() != null) {// 恢复播放
					Common.resumeMusic();
			}else{// 开始播放
				playMusic("city.mp3");
			}
			
		}
		// 根据音乐id播放音乐
		public void playMusic(int resid) {
			Common.playMusic(resid);
		}
		// 根据音乐name播放音乐
		public void playMusic(String name) {
			Common.playMusic(name);
		}
}
