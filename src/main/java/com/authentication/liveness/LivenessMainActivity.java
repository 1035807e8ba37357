/*
 * Starts the library's liveness-detection screen from a button and passes the captured face image
 * path back to the caller. On Android 6.0 and later, a click first checks for external-storage
 * write permission. If the permission is missing, the click requests it, and
 * onRequestPermissionsResult starts detection once it is granted. Either route ends in
 * startLivenessDetect, which configures one nod motion and starts LivenessActivity with request
 * code 0. onActivityResult then either returns the image path with result code 20 and closes, or
 * shows a failure toast and keeps the button available for another try.
 */
package com.authentication.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.authentication.R;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;

public class LivenessMainActivity extends Activity {
	private Button testBtn;
	private String type;
	private static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_liveness);
		initData();
		if ("1".equals(type)) {
		}
		testBtn = findViewById(R.id.test);
		testBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Below API 23, permissions are granted at install time, so only on newer systems
				// can a missing grant send the click through requestPermissions instead of
				// straight into detection.
				if(isMarshmallow()){
					int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

					if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
						// Should we show an explanation?
						if (shouldShowRequestPermissionRationale(
								Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

						}

						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
					}else{
						startLivenessDetect();
					}
				}else{
					startLivenessDetect();
				}



			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void startLivenessDetect() {
		Bundle bundle = new Bundle();
		StringBuilder sBuilder = new StringBuilder();
		// The motion sequence is exactly "NOD " with a trailing space, so it contains a single NOD
		// step.
		sBuilder.append("NOD ");
		bundle.putString("outType", "multiImg");
		bundle.putString("com.sensetime.liveness.motionSequence", sBuilder.toString());
		bundle.putBoolean("soundNotice", true);
		bundle.putString("complexity", "easy");
		Intent intent = new Intent();
		intent.setClass(LivenessMainActivity.this, LivenessActivity.class);
		intent.putExtra(LivenessActivity.SEQUENCE_JSON, bundle.getString("sequence_json"));
		intent.putExtra("soundNotice", bundle.getBoolean("soundNotice"));
		// putExtras copies every bundle entry into the intent alongside the two extras set just
		// above, including outType, complexity and the motion sequence.
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
	}

	private void initData() {
		type = getIntent().getStringExtra("type");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 0:
				switch (resultCode) {
					case RESULT_OK:
						Intent intent = new Intent();
						Bundle bds = new Bundle();
						// The path is built from the external storage root and passed on without
						// checking that the file exists. The caller receives result code 20 rather
						// than RESULT_OK.
						bds.putString("facePath",Environment.getExternalStorageDirectory().getPath()+"/liveness/image0.jpg");
						intent.putExtras(bds);
						setResult(20, intent);
						finish();
						Toast.makeText(LivenessMainActivity.this, "活体检测成功", Toast.LENGTH_SHORT).show();
						break;
					case RESULT_CANCELED:
					// Cancellation and any other result code share this branch, so every outcome
					// except success counts as a failure.
					default:
						// 活体检测失败
						Toast.makeText(LivenessMainActivity.this, "活体检测失败", Toast.LENGTH_SHORT).show();
						// 再次活体检测
						testBtn.setEnabled(true);
						break;
				}
				break;
			default:
				break;
		}
	}

	private static boolean isMarshmallow() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE: {
				// grantResults can be empty if the request is interrupted, and the length check
				// guards the index. Any outcome other than a grant leaves detection unstarted.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startLivenessDetect();
				} else {
					Toast.makeText(this, "Camera 权限被拒绝, 不能启动活体检测.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
