/*
 * Starts the liveness detection screen with a motion list, complexity and output type built from
 * saved settings, then turns its result into a saved face image path that is returned to the
 * caller. A tap on the start view calls startLiveness, which launches LivenessActivity for a
 * result with request code 2. onActivityResult routes that code through dealDetectResult to
 * detectSuccess. facePath is shared between detectSuccess and the request-code-1 branch, and both
 * answer the caller with result code 20 before finishing. A two-press back gesture, timed by a
 * Handler, also closes the screen.
 */
package com.authentication.welvarex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;

import com.authentication.R;
import com.authentication.utils.FileUtil;

import java.util.ArrayList;
import java.util.Random;

public class MainWelvarexActivity extends Activity {

    private TextView mBtnStartDetect;

    /**
     * Request code for the liveness screen; onActivityResult matches this same constant to route
     * the result to dealDetectResult.
     */
    private static final int KEY_TO_DETECT_REQUEST_CODE = 2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_start);
        initView();
    }

    private void initView() {
        mBtnStartDetect = findViewById(R.id.id_tv_main_start_detect);
        mBtnStartDetect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startLiveness();
            }
        });
    }

    /**
     * Builds the extras bundle from the getters below and launches LivenessActivity for a result.
     * Any exception while building or starting is only printed, so the screen stays as it was and
     * no result comes back.
     */
    private void startLiveness() {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cn.welvarex.liveness.motion", getMotionSequence());
            bundle.putSerializable("complexity", getComplexity());
            bundle.putSerializable("outType", getOutputType());
            // 是否开启提示音
            bundle.putBoolean("music_tip_switch", LFSpUtils.getMusicTipSwitch(this));

            Intent intent = new Intent();
            intent.setClass(this, LivenessActivity.class);
            intent.putExtras(bundle);
            // 设置是否由我们进行显示结果的回调接口设置
            intent.putExtra("key_detect_image_result",true);
            startActivityForResult(intent, KEY_TO_DETECT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private LFLivenessOutputType getOutputType(){
        // The stored string is compared only with the value of MULTI_IMAGE; any other string
        // yields SINGLE_IMAGE.
        String outType = LFSpUtils.getOutputType(this, "singleImg");
        if (outType.equals(LFLivenessOutputType.MULTI_IMAGE.getValue())){
            return LFLivenessOutputType.MULTI_IMAGE;
        }else {
            return LFLivenessOutputType.SINGLE_IMAGE;
        }
    }

    /**
     * Starts from a one-element list holding SHAKE_HEAD. In random mode that list is reordered.
     * Otherwise a non-empty saved sequence replaces it entirely, while an empty one keeps
     * SHAKE_HEAD alone.
     */
    private ArrayList<LFLivenessMotion> getMotionSequence() {

        ArrayList<LFLivenessMotion> motionsList = new ArrayList<>();

        motionsList.add(LFLivenessMotion.SHAKE_HEAD); // 第一个默认左右摇头

        // 是否随机动作顺序
        boolean isRandomSequence = LFSpUtils.getUseRandomSequence(this);

        // 根据“是否随机”运行的逻辑
        if (isRandomSequence) {
            // 随机动作顺序
            motionsList = generateRandomMotionList(motionsList);
        } else {
            // 按保存的顺序
            String sequence = LFSpUtils.getActionSequence(this);
            if (!TextUtils.isEmpty(sequence)) {
                // Tokens are split on single spaces and matched case-sensitively, and unknown
                // tokens are skipped. For example "BLINK NOD YAW" gives [BLINK, NOD_HEAD,
                // SHAKE_HEAD], and a sequence with no known token leaves the list empty.
                String[] sequenceStrs = sequence.split(" "); // 获得数组
                // 添加
                motionsList.clear();
                for (int i = 0; i < sequenceStrs.length; i++) {
                    if ("BLINK".equals(sequenceStrs[i])) {
                        motionsList.add(LFLivenessMotion.BLINK);
                    } else if ("MOUTH".equals(sequenceStrs[i])) {
                        motionsList.add(LFLivenessMotion.OPEN_MOUTH);
                    } else if ("NOD".equals(sequenceStrs[i])) {
                        motionsList.add(LFLivenessMotion.NOD_HEAD);
                    } else if ("YAW".equals(sequenceStrs[i])) {
                        motionsList.add(LFLivenessMotion.SHAKE_HEAD);
                    }
                }
            }
        }

        return motionsList;
    }

    private LFLivenessComplexity getComplexity() {
        // Compares the stored string with the getMotion value of EASY, HARD and HELL in turn; a
        // string that matches none of them returns NORMAL.
        String complexity = LFSpUtils.getComplexity(this, "normal");

        if (complexity.equals(LFLivenessComplexity.EASY.getMotion())) {

            return LFLivenessComplexity.EASY;
        } else if (complexity.equals(LFLivenessComplexity.HARD.getMotion())) {

            return LFLivenessComplexity.HARD;
        } else if (complexity.equals(LFLivenessComplexity.HELL.getMotion())) {

            return LFLivenessComplexity.HELL;
        } else {

            return LFLivenessComplexity.NORMAL;
        }
    }

    /**
     * Returns the given motions in a random order by drawing integers from 0 to size inclusive and
     * adding the motion whose getValue equals the draw. Numbers already used are recorded as
     * digits in rNum and skipped. Draws that match no motion are simply retried, so the loop runs
     * until every motion is placed. With the one-element list from getMotionSequence, draws come
     * from 0..1 and only a draw equal to SHAKE_HEAD's value ends the loop.
     */
    private ArrayList<LFLivenessMotion> generateRandomMotionList(ArrayList<LFLivenessMotion> motionsList) {
        ArrayList<LFLivenessMotion> randomMotionsList = new ArrayList<>();

        Random rand = new Random();

        StringBuilder rNum = new StringBuilder();

        int randInt;

        while (randomMotionsList.size() < motionsList.size()) {
            randInt = rand.nextInt(motionsList.size() + 1);

            if (rNum.indexOf("" + randInt) != -1) {
                continue;
            }

            for (int j = 0; j < motionsList.size(); j++) {
                if (motionsList.get(j).getValue() == randInt) {
                    randomMotionsList.add(motionsList.get(j));
                    rNum.append(randInt);
                    break;
                }
            }
        }

        return randomMotionsList;
    }

    /**
     * Path of the saved face image; detectSuccess sets it, and it is sent back to the caller under
     * the "facePath" key.
     */
    private String facePath;

    /**
     * 接收返回的image，返回给调用方界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with result code 1 answers the caller with the current facePath under
        // result code 20 and closes this screen. The switch below still runs, but it only acts on
        // request code 2.
        if (requestCode == 1 && resultCode == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("facePath", facePath);
            intent.putExtras(bundle);
            setResult(20, intent);
            finish();
        }
        switch (requestCode) {
            case KEY_TO_DETECT_REQUEST_CODE:
                dealDetectResult(data, resultCode);
                break;
        }
    }

    private void dealDetectResult(Intent intent, int resultCode) {
        // Only RESULT_OK is handled. Any other result leaves this screen open.
        switch (resultCode) {
            case RESULT_OK:
                detectSuccess(intent);
                break;
        }
    }

    /**
     * Reads the LFReturnResult extra, decodes each returned image to a Bitmap and saves it through
     * FileUtil; with several images, facePath ends up holding the path of the last one. If intent
     * is null, facePath keeps its previous value. Either way the caller gets result code 20 with
     * that path and this screen finishes.
     */
    private void detectSuccess(Intent intent) {

        LFReturnResult result = new LFReturnResult();
        if (intent != null) {
            result = (LFReturnResult) intent.getSerializableExtra("key_detect_result");

            LFLivenessImageResult[] images = result.getImageResults();
            if (images != null) {
                for (LFLivenessImageResult imageResult : images) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageResult.getImage(), 0, imageResult.getImage().length);
                    facePath = FileUtil.saveFile(bitmap);
                }
            }
        }

        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("facePath", facePath);
        resultIntent.putExtras(bundle);
        setResult(20, resultIntent);
        finish();
    }

    /**
     * Message 17 is posted 1500 ms after a first back press and resets the press count, so a later
     * single press does not close the screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 17) {
                backCount = 0;
            }
        }
    };
    int backCount = 0;

    @Override
    public void onBackPressed() {
        // A first press shows a toast and schedules the reset. A second press within 1500 ms
        // reaches 2, cancels the pending reset and finishes. For example, presses at 0 ms and 800
        // ms exit, while presses at 0 ms and 2000 ms each show the toast.
        backCount++;
        if (backCount == 2) {
            handler.removeMessages(17);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "再次点击退出", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(17, 1500);
        }
    }
}
