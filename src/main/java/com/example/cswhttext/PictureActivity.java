/*
 * A full-screen pager of pictures whose URL list, start index and long-image indices come from the
 * launching Intent. Each page is built in ImagePagerAdapter.instantiateItem. Ordinary http images
 * go through Universal Image Loader with memory and disk caching. Indices listed as long images
 * are read from a cached file under external storage, downloaded with Volley when absent, and
 * shown by showImage as a vertical stack of decoded strips inside a ScrollView. The adapter reads
 * the activity's isIncludeLongImage and positions fields, so init must set them before the adapter
 * is attached; a counter text follows the selected page.
 */
package com.example.cswhttext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dravevel.common.hubei.R;
import com.example.cswhttext.utils.FileHelper;
import com.example.cswhttext.utils.HackyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PictureActivity extends Activity {
	/**
	 * Bundle key under which onSaveInstanceState stores the current pager index.
	 */
	private final static String STATE_POSITION = "STATE_POSITION";

	private int statePosition;
	private RelativeLayout picture_delete;// 图片删除布局
	private HackyViewPager view_pager;
	private TextView textView;// 显示图片位置的东西
	private TextView tv_back;// 后退操作
	private ArrayList<String> imgList;// 图片集合
	private ImagePagerAdapter imagePagerAdapter;
	private boolean isIncludeLongImage;// 是否包含了长图
	/**
	 * Filled only when the Intent flag is true; otherwise it stays null, and instantiateItem reads
	 * it only behind that same flag.
	 */
	private ArrayList<Integer> positions;// 长图位置
	private RequestManager requestManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.mipmap.address);
		requestManager = Glide.with(PictureActivity.this);
		if (savedInstanceState != null) {
			statePosition = savedInstanceState.getInt(STATE_POSITION);
		}
		init();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(STATE_POSITION, view_pager.getCurrentItem());
	}

	private void init() {
		picture_delete = (RelativeLayout) findViewById(basic.amaputil.R.string.abc_shareactionprovider_share_with_application);
		view_pager = (HackyViewPager) findViewById(com.dravevel.guide.R.string.abc_toolbar_collapse_description);
		textView = (TextView) findViewById(com.dravevel.guide.R.string.search_menu_title);
		tv_back = (TextView) findViewById(basic.amaputil.R.string.abc_action_bar_up_description);

		tv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// The starting page comes from the "position" extra, defaulting to 0; the "imgList" extra
		// must be present, since its size is used right below.
		Intent intent = getIntent();
		statePosition = intent.getIntExtra("position", 0);
		imgList = intent.getStringArrayListExtra("imgList");
		isIncludeLongImage = intent.getBooleanExtra("isIncludeLongImage", false);
		if (isIncludeLongImage) {
			positions = intent.getIntegerArrayListExtra("positions");
		}

		// The counter is 1-based: starting at index 2 of 5 images shows "3/5".
		textView.setText((statePosition + 1) + "/" + imgList.size());

		// ViewPager ignores setCurrentItem while it has no adapter, so the adapter has to be set
		// first.
		imagePagerAdapter = new ImagePagerAdapter(imgList, this);
		view_pager.setAdapter(imagePagerAdapter);
		view_pager.setCurrentItem(statePosition);
		view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// 当前viewpager显示内容的索引
			@Override
			public void onPageSelected(int index) {
				// Keeps the counter in step with swipes, in the same 1-based format as init.
				textView.setText((index + 1) + "/" + imgList.size());
			}
		});

	}

	/**
	 * 适配器
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		// 网络图片
		private ArrayList<String> imgList;
		private LayoutInflater inflater;
		private Context context;

		/**
		 * Holds the list object the activity passed in, so both read the same entries; the
		 * inflater is the activity's own.
		 */
		ImagePagerAdapter(ArrayList<String> images, Context context) {
			this.imgList = images;
			this.context = context;
			this.inflater = getLayoutInflater();
		}

		// 动态重新给这个适配器加入图片
		private void setImages(ArrayList<String> images) {
			this.imgList = images;
		}

		/**
		 * Removes exactly the view that instantiateItem returned as the page key.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getCount() {
			return imgList.size();
		}

		/**
		 * Inflates one page and picks a loading path from the URL prefix and from whether the
		 * index is a long image. It then adds the layout to the pager at index 0 and returns that
		 * same view as the key that isViewFromObject matches.
		 */
		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			View imageLayout = inflater.inflate(R.mipmap.bg_near_checked, view, false);
			// 获取布局中的控件当前控件是imageLayout不是mainActivity
			final ImageView imageView = (ImageView) imageLayout.findViewById(basic.amaputil.R.string.day);
			final LinearLayout lin001 = (LinearLayout) imageLayout.findViewById(basic.amaputil.R.string.complex_function);
			final ScrollView scrollView = (ScrollView) imageLayout.findViewById(basic.amaputil.R.string.close);
			// Tapping the strip container closes the viewer with a fade instead of the default
			// transition.
			lin001.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
			TextView tv_save = (TextView) imageLayout.findViewById(basic.amaputil.R.string.daynightmode);
			tv_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.string.day_name_format);
			// The first four characters decide the path, so every entry must be at least four
			// characters long; entries not starting with http get a page with nothing loaded.
			String str = imgList.get(position).substring(0, 4);
			Log.i("test", "str = " + str);
			if (str.equals("http")) {
				boolean isLong = false;
				if (isIncludeLongImage) {
					// Linear scan of the long-image indices; an index is long only if it appears
					// in this list.
					for (int i : positions) {
						if (i == position) {
							isLong = true;
							break;
						}
					}
				}
				if (isLong) {
					// Characters 41 to 58 (18 characters) of the URL become the cache file name,
					// so long-image URLs must be at least 59 characters long. The same name is
					// used for the lookup, the write and the re-read.
					final String imageName = imgList.get(position).substring(41, 59);
					Log.i("test", "str = " + imageName);
					// Tries the cached file first; showImage returns false when it cannot open the
					// file, and only then is the download started.
					if (!showImage(Environment.getExternalStorageDirectory() + "/DaQi/Img/" + imageName + ".image",
							imageView, scrollView, lin001, spinner)) {
						spinner.setVisibility(View.VISIBLE);
						RequestQueue mQueue = Volley.newRequestQueue(PictureActivity.this);
						StringRequest stringRequest = new StringRequest(Request.Method.GET, imgList.get(position),
								new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										// The bytes are restored from the string and written to
										// disk before showImage re-reads that same path, so the
										// write must come first.
										byte[] responseByte = response.getBytes(StandardCharsets.ISO_8859_1);
										FileHelper.writeByteArrayToImageFile(
												responseByte,
												Environment.getExternalStorageDirectory() + "/DaQi/Img/"
														+ imageName + ".image");
										showImage(Environment.getExternalStorageDirectory() + "/DaQi/Img/"
												+ imageName + ".image", imageView, scrollView, lin001, spinner);

									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError volleyError) {
										// On failure the single ImageView is shown again and the
										// strip scroller is hidden.
										Toast.makeText(PictureActivity.this, "获取图片失败", Toast.LENGTH_SHORT).show();
										spinner.setVisibility(View.GONE);
										imageView.setVisibility(View.VISIBLE);
										scrollView.setVisibility(View.GONE);
									}
								}) {
								// an image is bytes: each byte is kept as one ISO-8859-1 char, and turned back when written
								@Override
								protected Response<String> parseNetworkResponse(NetworkResponse response) {
									return Response.success(new String(response.data, StandardCharsets.ISO_8859_1),
											HttpHeaderParser.parseCacheHeaders(response));
								}
						}; // 将请求加入队列中
						mQueue.add(stringRequest);
					}
				} else {
					// Regular images: a fallback drawable replaces the image when loading fails,
					// and results are cached in memory and on disk by the loader.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnFail(com.dravevel.guide.R.drawable.abc_btn_radio_to_on_mtrl_015)
							.cacheInMemory(true).cacheOnDisk(true).build();
					ImageLoader.getInstance().displayImage(imgList.get(position), imageView, options,
							new SimpleImageLoadingListener() {
								// Each load starts with the single ImageView visible, the strip
								// scroller hidden and the spinner on.
								@Override
								public void onLoadingStarted(String imageUri, View view) {
									imageView.setVisibility(View.VISIBLE);
									scrollView.setVisibility(View.GONE);
									spinner.setVisibility(View.VISIBLE);
								}

								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									super.onLoadingFailed(imageUri, view, failReason);
									String message = null;
									// Every failure type maps to the same message, so the toast
									// text does not depend on the cause.
									switch (failReason.getType()) {
									case IO_ERROR:
										message = "获取图片失败";
										break;
									case DECODING_ERROR:
										message = "获取图片失败";
										break;
									case NETWORK_DENIED:
										message = "获取图片失败";
										break;
									case OUT_OF_MEMORY:
										message = "获取图片失败";
										break;
									case UNKNOWN:
										message = "获取图片失败";
										break;
									}
									Toast.makeText(PictureActivity.this, message, Toast.LENGTH_SHORT).show();

									spinner.setVisibility(View.GONE);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									spinner.setVisibility(View.GONE);
								}

							});
				}
			}

			// 写进布局容器imageLayout
			((ViewPager) view).addView(imageLayout, 0);

			return imageLayout;
		}

		/**
		 * 显示图片
		 */
		private boolean showImage(String bitmapPath, ImageView imageView, final ScrollView scrollView,
				LinearLayout lin001, ProgressBar spinner) {
			// Strips are cut 400 source pixels tall; 360 is the reference width used to choose the
			// sample size.
			int MAX_TEXTURE_SIZE = 400;
			int viewWidth = 360;

			// A bounds-only decode fills outWidth and outHeight without allocating pixels; both
			// are used below in full-size pixels.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(bitmapPath, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;

			// Downsampling starts only above 440 px wide and uses integer division: 1080 px gives
			// 1080/360 = 3, while 700 px gives 1, so widths from 441 to 719 stay at full size.
			if (options.outWidth > viewWidth + 80) {
				options.inSampleSize = options.outWidth / viewWidth;
			}
			BitmapRegionDecoder decoder;
			try {
				// If the file is missing or can't be decoded, newInstance throws, and false is
				// returned before any strip is added, which tells the caller to download the file.
				decoder = BitmapRegionDecoder.newInstance(bitmapPath, true);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			// tiles decode at the sample size; in Options of their own, as decodeRegion writes each tile's size back
			BitmapFactory.Options tileOptions = new BitmapFactory.Options();
			tileOptions.inSampleSize = options.inSampleSize;
			Rect rect = new Rect();
			// Rects are in full-size coordinates. For a 1000 px tall image the strips are 0-400,
			// 400-800 and 800-1000, and the loop stops at i=3 because 1200 is not below 1000.
			for (int i = 0; i * MAX_TEXTURE_SIZE < options.outHeight; i++) {
				ImageView imageViewItem = new ImageView(PictureActivity.this);
				if (options.outHeight - i * MAX_TEXTURE_SIZE >= MAX_TEXTURE_SIZE) {
					rect.set(0, i * MAX_TEXTURE_SIZE, options.outWidth, (i + 1) * MAX_TEXTURE_SIZE);
				} else {
					rect.set(0, i * MAX_TEXTURE_SIZE, options.outWidth, options.outHeight);
				}

				// Each strip is decoded at 1/inSampleSize of its size and appended below the
				// previous one in lin001.
				Bitmap bitmap = decoder.decodeRegion(rect, tileOptions);
				imageViewItem.setImageBitmap(bitmap);
				// Full width with adjusted bounds keeps each strip's aspect ratio, so the strips
				// line up into one tall picture.
				imageViewItem.setAdjustViewBounds(true);
				imageViewItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				lin001.addView(imageViewItem);
			}
			// INVISIBLE, unlike GONE, keeps the single ImageView's space in the layout while the
			// scroller is shown.
			imageView.setVisibility(View.INVISIBLE);
			scrollView.setVisibility(View.VISIBLE);
			spinner.setVisibility(View.GONE);
			System.gc();
			return true;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Page keys are the layout views themselves, so equality identifies the page.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved; the current index is saved by the activity under
			// STATE_POSITION.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * Returns the ratio of the larger source dimension to its requested size, rounded. For
	 * example, 1000x3000 with 360x640 requested gives round(3000/640 = 4.69) = 5. An image under
	 * half the requested size yields 0.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image 获取大图的原始宽度和高度
		final int height = options.outHeight; // 指定数据的高度
		final int width = options.outWidth; // 指定数据的宽
		int inSampleSize = 1;
		// 如果宽度大的话根据宽度固定大小缩放
		if (width >= height) {
			inSampleSize = Math.round((float) width / (float) reqWidth);
		} else {
			inSampleSize = Math.round((float) height / (float) reqHeight);
		}
		return inSampleSize;
	}
}
