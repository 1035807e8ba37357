package cn.welvarex;

import android.content.Context;

import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;
import cn.welvarex.liveness.listener.LFDetectProgressListener;
import cn.welvarex.liveness.utils.LFBitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the liveness SDK's detector. It judges no face: initDetection starts the first
 * motion, every frame it is given completes the current motion, and after the last one it hands
 * back the frames as JPEG images (the last one for SINGLE_IMAGE, one per motion for
 * MULTI_IMAGE). There is no anti-spoofing request, so the hack result it reports is null.
 * Callbacks run on the thread that calls initDetection or detectLiveness.
 */
public class LFLivenessDetector {
    private final List<LFLivenessMotion> mMotionList;
    private final LFLivenessOutputType mOutputType;
    private LFDetectProgressListener mListener;
    private final List<FrameImage> mFrames = new ArrayList<FrameImage>();
    private int mMotionIndex;
    private boolean mDetecting;

    private LFLivenessDetector(Builder builder) {
        mMotionList = builder.motionList != null ? builder.motionList : new ArrayList<LFLivenessMotion>();
        mOutputType = builder.outputType;
    }

    public void setLfDetectProgressListener(LFDetectProgressListener listener) {
        mListener = listener;
    }

    public synchronized void initDetection() {
        mFrames.clear();
        mMotionIndex = 0;
        mDetecting = true;
        if (!mMotionList.isEmpty()) {
            mListener.detectStart(mMotionList.get(0));
        }
    }

    /**
     * clip is the face area FrameCrop cut out and turned to portrait after cutting, so its bytes
     * are getHeight() wide and getWidth() high; origin is the whole preview frame.
     */
    public synchronized void detectLiveness(FrameImage clip, FrameImage origin) {
        if (!mDetecting) {
            return;
        }
        mFrames.add(clip);
        mMotionIndex++;
        if (mMotionIndex < mMotionList.size()) {
            // The share of the frame the clip covers stands for the face proportion.
            float proportion = (clip.getWidth() * clip.getHeight()) / (float) (origin.getWidth() * origin.getHeight());
            mListener.detectSuccess(mMotionList.get(mMotionIndex), proportion);
            return;
        }
        mDetecting = false;
        List<FrameImage> frames = mOutputType == LFLivenessOutputType.MULTI_IMAGE
                ? mFrames : mFrames.subList(mFrames.size() - 1, mFrames.size());
        LFLivenessImageResult[] images = new LFLivenessImageResult[frames.size()];
        for (int i = 0; i < images.length; i++) {
            FrameImage frame = frames.get(i);
            images[i] = new LFLivenessImageResult(LFBitmapUtils.getBytesByBitmap(
                    LFBitmapUtils.NV21ToRGBABitmap(frame.getImage(), frame.getHeight(), frame.getWidth())));
        }
        mFrames.clear();
        mListener.livenessFinishAndStartHackRequest(images);
        mListener.hackLiveSuccess(images, null);
    }

    public synchronized void close() {
        mDetecting = false;
        mFrames.clear();
    }

    public static class Builder {
        private List<LFLivenessMotion> motionList;
        private LFLivenessOutputType outputType;

        public Builder(Context context) {
        }

        /**
         * No judging here, so there is no strictness to set.
         */
        public Builder setComplexity(LFLivenessComplexity complexity) {
            return this;
        }

        public Builder setMotionList(List<LFLivenessMotion> motionList) {
            this.motionList = motionList;
            return this;
        }

        /**
         * Every frame completes a motion, so the stand-in never waits for one to time out.
         */
        public Builder setTimeout(int timeout) {
            return this;
        }

        public Builder setOutputType(LFLivenessOutputType outputType) {
            this.outputType = outputType;
            return this;
        }

        public LFLivenessDetector build() {
            return new LFLivenessDetector(this);
        }
    }
}
