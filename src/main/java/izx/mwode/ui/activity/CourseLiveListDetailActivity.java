/*
 * Shows one course's detail page: it loads the course by the id passed in the launch extras, fills
 * in teacher, title, price and rich-text blocks, then decides whether to offer watching, buying or
 * sharing. Loading runs as a chain of three posts: course info, then the shop item for the course,
 * then the user's bought and sales id lists. The last step settles the final price label and
 * buttons. All clicks go through one handler that checks the global token before playing, ordering
 * or sharing. A successful share, or a relaunch carrying LiveShare 0, reports the share to the
 * server and shows its message.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.bean.CourseForUser;
import izx.mwode.bean.CourseLiveListDetail;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.ShopInfoByCourse;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.JumpUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.DetailView;
import izx.mwode.view.dialog.PurchaseTypeDialog;
import izx.mwode.view.dialog.ShareSuccessDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程列表详情页
 */
public class CourseLiveListDetailActivity extends BaseActivity {

	@Bind(R.id.title_iv_left)
	ImageView title_iv_left;
	@Bind(R.id.title_iv_right2)
	ImageView title_iv_right;
	@Bind(R.id.course_live_list_detail_tv_topics)
	TextView course_live_list_detail_tv_topics;
	@Bind(R.id.course_live_list_detail_tv_head)
	ImageView course_live_list_detail_tv_head;
	@Bind(R.id.course_live_list_detail_tv_name)
	TextView course_live_list_detail_tv_name;
	@Bind(R.id.course_live_list_detail_tv_teacherstitle)
	TextView course_live_list_detail_tv_teacherstitle;
	@Bind(R.id.course_live_list_detail_ll_list)
	LinearLayout course_live_list_detail_ll_list;
	@Bind(R.id.course_live_list_detail_bt_course)
	Button course_live_list_detail_bt_course;
	@Bind(R.id.course_live_list_detail_bt_course_centre)
	Button course_live_list_detail_bt_course_centre;
	@Bind(R.id.course_live_list_detail_bt_share_course)
	Button course_live_list_detail_bt_share_course;
	@Bind(R.id.course_live_list_detail_rl)
	RelativeLayout course_live_list_detail_rl;
	@Bind(R.id.course_live_list_detail_tv_price)
	TextView course_live_list_detail_tv_price;

	/**
	 * Launch extras. They are read for coursewareId when loading and for appKey when reporting a
	 * share, so both paths need them non-null.
	 */
	private Bundle bundle;
	/**
	 * Created once, from the first non-empty block list. Later loads skip rebuilding because the
	 * array is already set, so blocks are not added to the layout twice.
	 */
	private DetailView detailViews[];
	private String courseId = "";// 课件id
	private String ShopId = "";// 商品id
	private String playUrl = "";//播放链接地址
	private String itemType = "";
	private String CoursewareTitle = "";
	private String CoursewareDescribe = "";
	private String CoursewareTopics = "";
	private String AppKey = "";
	/**
	 * The course counts as a gift when this equals "1". Only then does an unowned, paid course
	 * show the share button instead of the buy button.
	 */
	private String GiveAway = "";// 0/1购买完成/赠送
	/**
	 * Price text from the server. "0" is treated as free everywhere; any other value is shown as ￥
	 * plus the text when buying is offered.
	 */
	private String Livefor = "";// 标准价格
	private String Distribution = "";
	/**
	 * Filled by getCourseForUser from both the bought and the sales id lists, then searched for
	 * ShopId.
	 */
	private List<String> forUserStrId;//用户购买课程id集合
	/**
	 * More than one entry makes the buy button open the type picker instead of going straight to
	 * the order form.
	 */
	private List<CourseLiveListDetail.PackageResult> Package;// 多少元/点试看  集合
	private ShareSuccessDialog shareSuccessDialog;// 分享
	private PurchaseTypeDialog purchaseTypeDialog;// PurchaseType 多规格选择Dialog

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_live_list_detail);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void initView() {
		// Picks the title bar icons by the global colour setting: an empty value means purple, a
		// known name uses its own set, and any other name uses grey.
		if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
			if ("red".equals(Constants.ConstantsValue.init_icon)) {
				title_iv_left.setImageResource(R.mipmap.red_0007);
				title_iv_right.setImageResource(R.mipmap.red_0004);
			} else if ("green".equals(Constants.ConstantsValue.init_icon)) {
				title_iv_left.setImageResource(R.mipmap.green_0007);
				title_iv_right.setImageResource(R.mipmap.green_0004);
			} else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
				title_iv_left.setImageResource(R.mipmap.blue_0007);
				title_iv_right.setImageResource(R.mipmap.blue_0004);
			} else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
				title_iv_left.setImageResource(R.mipmap.purple_0007);
				title_iv_right.setImageResource(R.mipmap.purple_0004);
			} else {
				title_iv_left.setImageResource(R.mipmap.grey_0007);
				title_iv_right.setImageResource(R.mipmap.grey_0004);
			}
		} else {
			title_iv_left.setImageResource(R.mipmap.purple_0007);
			title_iv_right.setImageResource(R.mipmap.purple_0004);
		}
		// Without extras no request is made and the page keeps its layout defaults. This method
		// also runs from onNewIntent, so each run re-creates the lists and the share dialog below.
		bundle = getIntent().getExtras();
		if (bundle != null) {
			initData();
		}
		forUserStrId = new ArrayList<>();
		Package = new ArrayList<>();
		shareSuccessDialog = new ShareSuccessDialog(this, R.style.MyDialog);// 领取成功
	}

	@Override
	protected void initData() {
		getCourseInfo();
	}

	private void getCourseInfo() {
		// When offline, nothing is requested and no message is shown. The same guard starts each
		// of the other posts.
		if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
			String url = Constants.API.GETCOURSEWAREINFO;
			Map<String, Object> map = new HashMap<>();
			map.put("coursewareId", bundle.getString("coursewareId"));
			map.put("appKey", App.AppKey);
			OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<CourseLiveListDetail>(this, "正在加载数据...") {
				@Override
				public void onSuccess(Response response, CourseLiveListDetail listResult) {
					LogHelper.i("devlog", "直播列表详情->获取成功");
					if (listResult.getResult() != null) {
						GiveAway = listResult.getResult().getGiveAway();// 标识课程是否购买/赠送
						courseId = listResult.getResult().getId();// 获取课程ID
						Package = listResult.getResult().getPackage();// 多少元/点试看  集合
						// Starts the second step of the chain. Its result later decides the final
						// buttons, replacing the provisional state set further down in this
						// callback.
						getShopInfoByCourse(courseId);// 获取商品信息
						itemType = listResult.getResult().getType();// 课件类型
						playUrl = listResult.getResult().getCoursewareUrl();// 获取课程播放链接
						CoursewareTitle = listResult.getResult().getCoursewareTitle();// 分享时文章主标题
						CoursewareDescribe = listResult.getResult().getCoursewareDescribe();// 描述
						CoursewareTopics = listResult.getResult().getCoursewareTopics();// 分享图片
						AppKey = listResult.getResult().getAppKey();// Appkey
						Livefor = listResult.getResult().getLivefor();// 课程显示价格
						// 免费 价格
						if ("0".equals(Livefor)) {
							// Provisional label: "免费" (free) when Livefor is "0", otherwise "已获得".
							// getCourseForUser may later replace it with a ￥ price.
							course_live_list_detail_tv_price.setText("免费");
						} else {
							course_live_list_detail_tv_price.setText("已获得");
						}
						// 显示播放/分享布局
						course_live_list_detail_rl.setVisibility(View.VISIBLE);
						// Until ownership is known, the watch button is shown and the buy and
						// share buttons are hidden.
						course_live_list_detail_bt_share_course.setVisibility(View.GONE);
						course_live_list_detail_bt_course_centre.setVisibility(View.VISIBLE);
						course_live_list_detail_bt_course.setVisibility(View.GONE);
						// Each teacher value is set only when non-empty, so the layout defaults
						// remain for missing values.
						if (listResult.getResult().getTeacher() != null) {
							if (!TextUtils.isEmpty(listResult.getResult().getTeacher().getPreviewImageUrl())) {
								GlideImage.setImageCrop(CourseLiveListDetailActivity.this, listResult.getResult()
										.getTeacher().getPreviewImageUrl(), course_live_list_detail_tv_head);// 头像
							}
							if (!TextUtils.isEmpty(listResult.getResult().getTeacher().getTeachersName())) {
								course_live_list_detail_tv_name.setText(listResult.getResult().getTeacher().getTeachersName());// 姓名
							}
							if (!TextUtils.isEmpty(listResult.getResult().getTeacher().getTeachersTitle())) {
								course_live_list_detail_tv_teacherstitle.setText(listResult.getResult().getTeacher().getTeachersTitle());// 标题
							}
						}
						if (!TextUtils.isEmpty(listResult.getResult().getCoursewareTitle())) {
							course_live_list_detail_tv_topics.setText(listResult.getResult().getCoursewareTitle());;// 课程标题
						}
						if (listResult.getResult().getRichTextBlockArr() != null
								&& listResult.getResult().getRichTextBlockArr().size() > 0) {
							if (detailViews == null) {
								detailViews = new DetailView[listResult.getResult().getRichTextBlockArr()
										.size()];
								// Each block gets its own DetailView, filled from the block cast
								// to FindKnow.RichTextBlockArrResult. The views are appended to
								// the list layout in server order.
								for (int i = 0; i < listResult.getResult()
										.getRichTextBlockArr().size(); i++) {
									detailViews[i] = new DetailView(CourseLiveListDetailActivity.this);
									detailViews[i].getView((FindKnow.RichTextBlockArrResult) listResult.getResult()
											.getRichTextBlockArr().get(i), CourseLiveListDetailActivity.this);
									course_live_list_detail_ll_list.addView(detailViews[i]);
								}
							}
						}
					}
				}

				// A failure is only logged; the page keeps whatever the layout shows by default.
				@Override
				public void onError(Response response, int code, Exception e) {
					LogHelper.i("devlog", "直播列表详情->获取失败" + e.getMessage());
				}
			});
		}
	}

	/**
	 * Looks up the shop item tied to the course and stores its id in ShopId. That id is the value
	 * later compared against the user's id lists, so it is passed straight on to the ownership
	 * check.
	 */
	private void getShopInfoByCourse(String courseId) {
		if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
			String url = Constants.API.GETSHOPINFOBYCOURSE;
			Map<String, Object> map = new HashMap<>();
			map.put("courseId", courseId);
			map.put("appKey", App.AppKey);
			OkHttpHelper.getInstance().post(url, map, new SimpleCallback<ShopInfoByCourse>(App.getContext()) {
				@Override
				public void onSuccess(Response response, ShopInfoByCourse listResult) {
					LogHelper.i("devlog", "获取商品信息->获取成功");
					if (listResult.getResult() != null) {
						ShopId = listResult.getResult().getId();// 商品ID
						getCourseForUser(ShopId);
					}
				}

				@Override
				public void onError(Response response, int code, Exception e) {
					LogHelper.i("devlog", "获取商品信息->获取失败");
				}
			});
		}
	}

	/**
	 * Fetches the user's id lists by token alone, then sets the final price label and buttons. The
	 * request carries no course id, so matching against ShopId is done here.
	 */
	private void getCourseForUser(final String ShopId) {
		if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
			String url = Constants.API.GETCOURSEFORUSER;
			Map<String, Object> map = new HashMap<>();
			map.put("tokenKey", Constants.ConstantsValue.tokenkey);
			OkHttpHelper.getInstance().post(url, map, new SimpleCallback<CourseForUser>(App.getContext()) {
				@Override
				public void onSuccess(Response response, CourseForUser listResult) {
					LogHelper.i("devlog", "课程中心->用户购买信息->获取成功");
					if (listResult.getResult() != null) {
						// Both lists are appended to the same collection, so an id found in either
						// one counts as owned.
						forUserStrId.addAll(listResult.getResult().getBuyResult());
						forUserStrId.addAll(listResult.getResult().getSales());

						// Example: Livefor "99", GiveAway "0", ShopId "a" and ids ["b"] fall
						// through to the last branch, which shows "￥99" with the buy button. With
						// ids ["a"], or with Livefor "0", the watch button shows instead.
						if (forUserStrId != null && forUserStrId.size() > 0) {
							if (forUserStrId.contains(ShopId)
									|| "0".equals(Livefor)) { // 已购买或免费 显示观看按钮
								if ("0".equals(Livefor)) {
									course_live_list_detail_tv_price.setText("免费");
								} else {
									course_live_list_detail_tv_price.setText("已获得");
								}
								course_live_list_detail_rl.setVisibility(View.VISIBLE);
								course_live_list_detail_bt_share_course.setVisibility(View.GONE);
								course_live_list_detail_bt_course_centre.setVisibility(View.VISIBLE);
								course_live_list_detail_bt_course.setVisibility(View.GONE);
							} else if ("1".equals(GiveAway)) { // 系统赠送
								course_live_list_detail_rl.setVisibility(View.GONE);
								course_live_list_detail_bt_share_course.setVisibility(View.VISIBLE);
							} else { // 显示购买按钮
								course_live_list_detail_tv_price.setText("￥" + Livefor);
								course_live_list_detail_rl.setVisibility(View.VISIBLE);
								course_live_list_detail_bt_share_course.setVisibility(View.GONE);
								course_live_list_detail_bt_course_centre.setVisibility(View.GONE);
								course_live_list_detail_bt_course.setVisibility(View.VISIBLE);
							}
						} else { // 显示观看按钮
							// 免费 价格
							if ("0".equals(Livefor)) {
								// When no ids come back, the watch state set during course loading
								// is applied again.
								course_live_list_detail_tv_price.setText("免费");
							} else {
								course_live_list_detail_tv_price.setText("已获得");
							}
							course_live_list_detail_rl.setVisibility(View.VISIBLE);
							course_live_list_detail_bt_share_course.setVisibility(View.GONE);
							course_live_list_detail_bt_course_centre.setVisibility(View.VISIBLE);
							course_live_list_detail_bt_course.setVisibility(View.GONE);
						}
					}
				}

				@Override
				public void onError(Response response, int code, Exception e) {
					LogHelper.i("devlog", "课程中心->用户购买信息->获取失败");
				}
			});
		}
	}


	/**
	 * Re-runs initView, which reloads from the activity's extras. It then treats LiveShare 0 as a
	 * request to report the share; the default 1 and any other value do nothing more.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initView();
		int code = intent.getIntExtra("LiveShare", 1);
		switch (code) {//请求码
			case 0:
				UserCourseBehavior();
				break;
		}
	}

	/**
	 * Shows the server message in a centred dialog that the back key and outside taps cannot
	 * dismiss. The text is set after show.
	 */
	private void shareDialog(String str) {
		shareSuccessDialog.getWindow().setGravity(Gravity.CENTER);
		shareSuccessDialog.show();
		shareSuccessDialog.setCancelable(false);
		shareSuccessDialog.setText(str);
	}

	/**
	 * Builds a new picker each time the buy button is pressed while several packages exist, and
	 * hands it the list after showing it.
	 */
	private void toPlayDialog(List<CourseLiveListDetail.PackageResult> Package) {
		purchaseTypeDialog = new PurchaseTypeDialog(this, R.style.MyDialog);// 多规格
		purchaseTypeDialog.getWindow().setGravity(Gravity.CENTER);
		purchaseTypeDialog.show();
		purchaseTypeDialog.showDialog(Package);
	}

	/**
	 * Builds the share link by appending courseId, AppKey and the global user id to the base
	 * address. For example, courseId "12", AppKey "k" and user "u" give base +
	 * "12&appKey=k&userId=u".
	 */
	private void openShare() {
		String share_url = Constants.ConstantsValue.SHARE_COURSE + courseId + "&appKey=" + AppKey
				+ "&userId=" + Constants.ConstantsValue.user_id;
		LogHelper.i("share_url", share_url);
		LogHelper.i("CoursewareTitle", CoursewareTitle);
		LogHelper.i("CoursewareDescribe", CoursewareDescribe);
		LogHelper.i("CoursewareTopics", CoursewareTopics);

		// Sets the same global flags as the buy and watch buttons, before the login check, so they
		// change even when the user is sent to log in.
		Constants.ConstantsValue.isGoumai = true;
		Constants.ConstantsValue.isWode = false;
		// An empty description is replaced with a fixed text before sharing.
		if (TextUtils.isEmpty(CoursewareDescribe)) {
			CoursewareDescribe = "app.example";
		}
		if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
			new ShareAction(CourseLiveListDetailActivity.this)
					.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
							SHARE_MEDIA.WEIXIN_CIRCLE)
					.withTitle(CoursewareTitle)
					.withText(CoursewareDescribe)
					.withMedia(new UMImage(this, CoursewareTopics.replace("https", "http")))
					.withTargetUrl(share_url).setCallback(umShareListener).open();
		} else {
			ActivityUtils.startActivity(CourseLiveListDetailActivity.this, LoginActivity.class, null, false);
		}
	}

	/* 点击 */
	@OnClick({R.id.course_live_list_detail_bt_course, R.id.course_live_list_detail_bt_course_centre,
			R.id.course_live_list_detail_bt_share_course,R.id.title_iv_left,
			R.id.title_iv_right2})
	public void onclick(View v) {
		// One handler serves the five views bound by the binder, and dispatch is by view id.
		switch (v.getId()) {
			case R.id.course_live_list_detail_bt_course:
				Constants.ConstantsValue.isGoumai = true;
				Constants.ConstantsValue.isWode = false;
				if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
					// Zero or one package goes straight to the order form, with the course id
					// under "Id"; more packages open the type picker.
					if (Package.size() <= 1) {
						Bundle bundle = new Bundle();
						bundle.putString("Id", courseId);
						ActivityUtils.startActivity(CourseLiveListDetailActivity.this,
								FillInOrderActivity.class, bundle, false);
					} else {
						toPlayDialog(Package);// PurchaseType 多规格选择
					}
				} else {
					ActivityUtils.startActivity(CourseLiveListDetailActivity.this, LoginActivity.class, null, false);
				}
				break;
			case R.id.course_live_list_detail_bt_course_centre:
				Constants.ConstantsValue.isGoumai = true;
				Constants.ConstantsValue.isWode = false;
				if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
					// Playback uses the URL and title stored during course loading. If pressed
					// before that load finishes, both are still empty strings.
					JumpUtils.goToVideoPlayer(CourseLiveListDetailActivity.this,
							course_live_list_detail_bt_course_centre, playUrl,
							CoursewareTitle);
				} else {
					ActivityUtils.startActivity(CourseLiveListDetailActivity.this, LoginActivity.class, null, false);
				}
				break;
			// The gift share button and the title bar's right icon both lead to the same share
			// flow.
			case R.id.course_live_list_detail_bt_share_course: // 系统赠送 分享
				openShare();
				break;
			case R.id.title_iv_left:
				finish();
				break;
			case R.id.title_iv_right2:
				openShare();
				break;
		}
	}

	/**
	 * Reports the user's link to this course after a share. It sends the token, the appKey from
	 * the launch extras rather than the loaded AppKey, and the course id and type.
	 */
	private void UserCourseBehavior() {

		if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
			String url = Constants.API.USERCOURSEBEHAVIOR;
			Map<String, Object> map = new HashMap<>();
			map.put("tokenKey", Constants.ConstantsValue.tokenkey);
			map.put("appKey", bundle.getString("appKey"));
			map.put("itemId", courseId);// 内容Id
			map.put("itemType", itemType);// 内容类型
			OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
				@Override
				public void onSuccess(Response response, String listResult) {
					LogHelper.i("devlog", "判断用户跟课程关系是否存在->获取成功");
					try {
						// Expects a body shaped like {"result":{"result":true,"message":"..."}}.
						// True shows the message in the dialog and false shows it in a toast; a
						// missing key only prints the stack trace.
						JSONObject objectResult = new JSONObject(listResult).getJSONObject("result");
						boolean objectResultBoolean = objectResult.getBoolean("result");
						String result = objectResult.getString("message");
						if (objectResultBoolean) {
							shareDialog(result);
						} else {
							ShowToast.Short(result);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(Response response, int code, Exception e) {
					LogHelper.i("devlog", "判断用户跟课程关系是否存在->获取失败");
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so the share SDK can finish a share started from this page and call
		// umShareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform" + platform);

			// A WeChat favourite only gets a toast; every other successful share triggers the
			// server report.
			if (platform.name().equals("WEIXIN_FAVORITE")) {
				ShowToast.Short(platform + " 收藏成功啦");
			} else {
				UserCourseBehavior();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Failure and cancel only toast the platform name, and no report is sent.
			ShowToast.Short(platform + " 分享失败啦");
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ShowToast.Short(platform + " 分享取消了");
		}
	};
}
