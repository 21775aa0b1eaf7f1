/*
 * Two-thumb price range selector drawn on a 0–60 value scale, with a grey bar, seven dots and
 * labels from ¥0 to "不限". onMeasure fixes the track limits from the thumb width. onLayout then
 * derives the part width, passes the limits to both ThumbViews and places them from min/max. While
 * a thumb is moving, onDraw reports its value through SeekBarCallBack, tagged 0 for left and 1 for
 * right. Thumb moves also update mLeftValue/mRightValue and pass both to OnRangeChangeListener.
 */
package com.dravevel.android.view.rangbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.common.hubei.R;

public class RangeSeekBar extends ViewGroup {
    private static final int PART_ITEM = 4;
    private int mLeftLimit;
    private int mRightLimit;
    private int mLeftValue;
    /**
     * Upper end of the value scale. Every position-to-value and value-to-position conversion
     * divides the track width by this number.
     */
    private int mMaxValue=60;
    private int mRightValue=mMaxValue;
    private int mPartWidth;
    private Drawable mThumbDrawable;
    /**
     * Static, so each construction of any RangeSeekBar overwrites it for all instances.
     */
    public static int RULE_HEIGHT_PX;

    private int proPaddingLeftAndRight;
    private int mProgressBarHeight;

    private ThumbView mThumbLeft;
    private ThumbView mThumbRight;
    private int mThumbPlaceHeight;
    public static final int SHORTLINE_HEIGHT = 5;
    public static final int LONGLINE_HEIGHT = 20;
    public static final int RULE_HEIGHT_DP = 20;
    /**
     * Top y of the grey bar, 70 px of thumb space plus the rule height below the top. The rule
     * dots are also centred on this line.
     */
    private int mProBaseline;
    private OnRangeChangeListener mOnRangeChangeListener;
    public SeekBarCallBack callBack;
    /**
     * Seven labels spaced 10 value units apart, so they cover 0 through 60.
     */
    private String[] degs = new String[]{"¥0", "¥200", "¥400", "¥600", "¥800", "¥1000", "不限"};
    private int drawableHeight=0;
    private int min=0,max=0;
    public interface SeekBarCallBack {
        void callBack(int value,int type);
    }

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new BitmapDrawable());
        RULE_HEIGHT_PX = DensityUtil.dip2px(context, RULE_HEIGHT_DP);
        mProgressBarHeight = DensityUtil.dip2px(context, 4);

        mThumbDrawable = getResources().getDrawable(R.mipmap.tourism_products_hotel_list_location);
        Log.e("小图标高度---"+mThumbDrawable.getMinimumHeight());
        drawableHeight=mThumbDrawable.getMinimumHeight();
        mThumbPlaceHeight = 70;
        // The baseline depends on RULE_HEIGHT_PX being set above, so these two lines must keep
        // this order.
        mProBaseline = RULE_HEIGHT_PX + mThumbPlaceHeight;
        //初始化ThumbView
        mThumbLeft = new ThumbView(getContext());
        mThumbLeft.setRangeSeekBar(this);
        mThumbLeft.setImageDrawable(mThumbDrawable);
        mThumbRight = new ThumbView(getContext());
        mThumbRight.setRangeSeekBar(this);
        mThumbRight.setImageDrawable(mThumbDrawable);
        addView(mThumbLeft);
        addView(mThumbRight);

        mThumbLeft.setOnThumbListener(new ThumbView.OnThumbListener() {
            @Override
            public void onThumbChange(int value) {
                mLeftValue = value;
                if (mOnRangeChangeListener != null) {
                    // The listener always receives both ends, so a move of either thumb reports
                    // the full current range.
                    mOnRangeChangeListener.onRangeChange(mLeftValue, mRightValue);
                }
            }
        });
        mThumbRight.setOnThumbListener(new ThumbView.OnThumbListener() {
            @Override
            public void onThumbChange(int value) {
                mRightValue = value;
                if (mOnRangeChangeListener != null) {
                    mOnRangeChangeListener.onRangeChange(mLeftValue, mRightValue);
                }
            }
        });
    }

    public void setCallBack(SeekBarCallBack c) {
        callBack = c;
    }

    public void setOnRangeChangeListener(OnRangeChangeListener mOnRangeChangeListener) {
        this.mOnRangeChangeListener = mOnRangeChangeListener;
    }

    protected void drawProgressBar(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(basic.amaputil.R.color.grey));
        Rect rect = new Rect(mLeftLimit, mProBaseline, mRightLimit, mProBaseline + mProgressBarHeight);
        Log.e("尺子--"+mLeftLimit+","+mProBaseline+","+mRightLimit+","+mProBaseline + mProgressBarHeight);
        canvas.drawRect(rect, paint);
    }

    protected void drawRule(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setColor(getResources().getColor(com.dravevel.guide.R.color.main));
        mPaint.setTextSize(Utils.dip2px(IApplication.mActivity, 15));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);

        Paint mPaint2 = new Paint();
        mPaint2.setStrokeWidth(1);
        mPaint2.setColor(getResources().getColor(com.dravevel.guide.R.color.txt_gray));
        mPaint2.setTextSize(20);
         for (int i=0;i<degs.length;i++){
             // Each label step spans 10 parts. For example, with a 600 px track, mPartWidth is 10,
             // so the dots sit at mLeftLimit + 0, 100, …, 600. The text x is shifted left by
             // mLeftLimit relative to its dot.
             float degX=mLeftLimit + (mPartWidth * i)*10;
             int degY=mProBaseline+DensityUtil.dip2px(getContext(),RULE_HEIGHT_DP);
             canvas.drawText(degs[i],degX-mLeftLimit,degY,mPaint2);
             canvas.drawCircle(degX, mProBaseline, 5, mPaint);
         }
    }

    //通过回调传出当前ThumbView对应的数值
    protected void drawRodPlaceValue(Canvas canvas, ThumbView thumb,int type) {
        if(callBack!=null){
            callBack.callBack(geneareThumbValue(thumb),type);
        }
    }
    private void onLayoutPrepared() {
        Log.e("数据为---"+mLeftLimit+"---"+mLeftLimit+min*10);
        if(min==0){
            mThumbLeft.setCenterX(mLeftLimit);
        }else{
            // A non-zero min is placed one unit further along than its raw value. For example,
            // with a 600 px track and min 9, the thumb goes to 600 * 10 / 60 + mLeftLimit = 100 +
            // mLeftLimit. Multiplying before dividing keeps integer precision.
            mThumbLeft.setCenterX((mRightLimit - mLeftLimit) * (min+1) / mMaxValue + mLeftLimit);
        }
        if(max==0){
            mThumbRight.setCenterX(mRightLimit);
        }else{
            mThumbRight.setCenterX((mRightLimit - mLeftLimit) * (max+1)  / mMaxValue + mLeftLimit);
        }
    }
    /**
     * 根据当前Thumb的位置计算取值
     */
    private int geneareThumbValue(ThumbView currentThumbView) {
        Log.e("选中值-----"+currentThumbView.getCenterX());
        int proValue = mMaxValue * (currentThumbView.getCenterX() - mLeftLimit) / (mRightLimit - mLeftLimit);
        return proValue;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Half a thumb width is kept as padding on each side, so a thumb centred on either limit
        // stays inside the view.
        proPaddingLeftAndRight = mThumbLeft.getMeasuredWidth() / 2;
        mLeftLimit = proPaddingLeftAndRight ;
        mRightLimit = mWidth - proPaddingLeftAndRight;
        // Height stacks the thumb space, the rule, the bar and one thumb height. The width is
        // taken straight from the spec size.
        setMeasuredDimension(mWidth, mThumbPlaceHeight + RULE_HEIGHT_PX + mProgressBarHeight + mThumbLeft.getMeasuredHeight());
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgressBar(canvas);
        drawRule(canvas);
        // Only one value is reported per frame. If both thumbs report moving, the left one wins.
        if (mThumbLeft.isMoving()) {
            drawRodPlaceValue(canvas, mThumbLeft,0);
        } else if (mThumbRight.isMoving()) {
            drawRodPlaceValue(canvas, mThumbRight,1);
        }
    }

    /**
     * Stores the values only. They take effect at the next onLayout, which calls onLayoutPrepared,
     * and a value of 0 pins a thumb to its track end.
     */
    public void setMinAndMax(int min,int max){
        this.min=min;
        this.max=max;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top =0;
        top+=mThumbPlaceHeight;
        top+=RULE_HEIGHT_PX;
        top+=mProgressBarHeight;
        // Integer division, so any remainder of the track width is dropped from mPartWidth and
        // from the rule spacing built on it.
        mPartWidth = (mRightLimit - mLeftLimit) / mMaxValue;
        mThumbLeft.setLimit(mLeftLimit, mRightLimit);
        Log.e("绘制-----"+top);
        // Both thumbs span from x 0 to mRightLimit and start above the view's top by twice the
        // converted drawable height. Each thumb receives the same limits before layout.
        mThumbLeft.layout(0, -(Utils.dip2px(IApplication.mActivity,drawableHeight)*2), mRightLimit, b-10);
        mThumbRight.setLimit(mLeftLimit, mRightLimit);
        mThumbRight.layout(0, -(Utils.dip2px(IApplication.mActivity,drawableHeight)*2), mRightLimit, b-10);
        // Runs on every layout pass, so any relayout moves both thumbs back to the min/max
        // positions.
        onLayoutPrepared();
    }

    public interface OnRangeChangeListener {
        void onRangeChange(int left, int right);
    }

}
