/*
 * Shows one sender's express order and drives the actions allowed on it. setupData reads the order
 * id from the arguments and loads the order into mExpressPO. Each successful load feeds the
 * adapter and then fillData, which sets the cancel button, the payment tip and the comment prompt
 * from the order state. Taps from adapter cells, the toolbar, the tip and push messages all branch
 * on mExpressPO's state, and most successful actions end by reloading the detail silently. Alipay
 * runs its SDK inside the background task. WeChat is launched from the result callback, and its
 * outcome is read back in onResume through mWeiXinPayPO. setupListener registers on the adapter
 * that setupData creates, so setupData must run first.
 */
package com.drarilin.android.fragment.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.PayStyleActivity;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.util.CourierEvaluateDialog;
import cn.evberen.android.util.GetTime;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.template.activity.CLActivityResultListener;
import com.syridor.template.activity.CLBaseActivity;
import com.github.ixriria.materialtip.MaterialTip;
import com.github.ixriria.materialtip.util.ButtonListener;
import com.google.gson.JsonObject;
import com.drarilin.android.R;
import com.drarilin.android.activity.ImageZoomActivity;
import com.drarilin.android.adapter.BaseExpressAdapter;
import com.drarilin.android.adapter.SenderExpressAdapter;
import com.drarilin.android.component.ExpressRequestPayDialog;
import com.drarilin.android.fragment.MaterialTipTemplateFragment;
import com.drarilin.android.fragment.express.order.ExpressCancelOrderFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AliPayResult;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PayType;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.AppPayResultUtil;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

/**
 * 发单方
 */
public class SenderExpressFragment extends MaterialTipTemplateFragment {
	/**
	 * Log tag used by the WeChat and refund request callbacks.
	 */
	public static final String TAG = "SenderExpressFragment";

	/**
	 * Matched against a cell's item view type: 7 opens the confirmed images and 8 opens the
	 * ask4sign images.
	 */
	public static final int TYPE_TAKE_PHOTO_BEFORE = 7;
	public static final int TYPE_TAKE_PHOTO_AFTER = 8;

	/**
	 * Argument key written by gotoFragment and read back in setupData.
	 */
	public static final String KEY_EXPRESS_ID = "key_express_id";
	@BindView(R.id.top)
	LinearLayout top;
	@BindView(R.id.swipe_target)
	RecyclerView swipeTarget;
	/**
	 * Created only when null, so a recreated view reuses the same adapter instance.
	 */
	private SenderExpressAdapter mSenderExpressAdapter;
	/**
	 * Kept in a field so that onDestroyView can cancel a load that is still running.
	 */
	private RequestTask<ExpressPO> mRequestExpressDetailTask;
	private RequestTask<Void> mRequestSign4ReturnExpressTask;
	private RequestTask<CommentPO> mRequestAddCommentTask;
	private RequestTask<Boolean> mRequestCommentState;
	private RequestTask<AliPayPO> mRequestAliPayTask;
	private RequestTask<WeiXinPayPO> mRequestWeiXinPayTask;

	/**
	 * Order id from the arguments, used for the detail, comment-state and add-comment requests;
	 * the other requests use mExpressPO.getId() instead.
	 */
	private String mExpressOrderId;
	/**
	 * Replaced by each detail response; every click handler and payment guard reads its state.
	 */
	private ExpressPO mExpressPO;
	@BindView(R.id.mSwipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	/**
	 * Set from the comment-state reply or after a comment is posted, and pushed to the adapter
	 * before each setupData call.
	 */
	private boolean isEvaluating = false;  //用来判别是不是已经评价了
	/**
	 * Rating dialog built in showCommentDialog and dismissed when the add-comment request
	 * finishes.
	 */
	private CourierEvaluateDialog dialog;
	private RequestTask<AliPayPO> mRequestCancelOrderAliPayTask;
	private RequestTask<WeiXinPayPO> mRequestCancelOrderWeiXinPayTask;
	/**
	 * Set when a WeChat payment is launched; onResume consumes it once and clears it.
	 */
	private WeiXinPayPO mWeiXinPayPO;
	private String mPayType;
	/**
	 * Written on the background thread by the Alipay tasks and read in their onRequestEnd.
	 */
	private AliPayResult mAliPayResult;

	private ExpressRequestPayDialog mExpressRequestPayDialog;

	@Override
	public int setupLayoutId() {
		return R.layout.fm_swipe_rv;
	}

	@Override
	public void setupData() {
		setTitle(R.string.title_order_detail);
		showBackBtn();
		if (getArguments() != null) {
			mExpressOrderId = getArguments().getString(KEY_EXPRESS_ID);
		}

		// The screen shows a single order, so only pull-to-refresh is enabled.
		mSwipeToLoadLayout.setLoadMoreEnabled(false);
		swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
		if (mSenderExpressAdapter == null) {
			mSenderExpressAdapter = new SenderExpressAdapter(getCLBaseActivity());
		}
		swipeTarget.setAdapter(mSenderExpressAdapter);
		mSenderExpressAdapter.setRecyclerView(swipeTarget);
		// The first load shows progress and error dialogs; later refreshes all pass false and stay
		// silent.
		requestExpressDetailTask(true);
	}

	@Override
	public void setupListener() {
		getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
			@Override
			public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
				// The cancel screen's request code triggers a silent refresh, with no progress or
				// error dialogs, after that screen reports success.
				if (requestCode == ExpressCancelOrderFragment.REQUEST_CANCEL_ORDER && resultCode == Activity.RESULT_OK) {
					requestExpressDetailTask(false);
				}
			}
		});

		// 右上角“取消订单”
		setRightTxtOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the cancel screen with the order id only while the state ordinal is below
				// delivering, so it relies on the enum's declaration order.
				if (mExpressPO.getState().ordinal() < ExpressOrderStatus.delivering.ordinal()) {
					ExpressCancelOrderFragment.goToFragment(getCLBaseActivity(), mExpressPO.getId(), false);
				}
			}
		});

		// Pull-to-refresh reloads silently; the detail task's onFinish stops the spinner.
		mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestExpressDetailTask(false);
			}
		});

		// 监听adapter点击事件
		mSenderExpressAdapter.setCellClickCallBack(new BaseExpressAdapter.CellClickCallBack() {
			@Override
			public void onClick(View v, RecyclerView.ViewHolder cell) {
				if (v.getId() == R.id.mTxtActionBtn) {
					if (mExpressPO.getState() == ExpressOrderStatus.deliveringCanceled) {
						requestSign4ReturnOrderTask();

						// 请求支付
					} else if (mExpressPO.getState() == ExpressOrderStatus.confirmed || mExpressPO.getState() == ExpressOrderStatus.todo) {
						showPayPanel();
					} else if (mExpressPO.getState() == ExpressOrderStatus.completed) {
						// While the order is not known to be commented, the tap asks the server,
						// which may open the rating dialog. Once commented, it falls through to
						// re-creating the order like the other states.
						if (!isEvaluating) {
							getCommentState();
						} else {
							Bundle bundle = new Bundle();
							bundle.putSerializable("key_from_express", mExpressPO);
							getCLBaseActivity().startCommonFragmentActivity(CreateExpressFragment.class, bundle, false);
							getCLBaseActivity().finish();
						}
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("key_from_express", mExpressPO);
						getCLBaseActivity().startCommonFragmentActivity(CreateExpressFragment.class, bundle, false);
						getCLBaseActivity().finish();
					}
				} else if (v.getId() == R.id.mImgCourierCall) {
					// Returns silently when there is no order yet or it has no accept user.
					if (mExpressPO == null || mExpressPO.getAcceptUser() == null) {
						return;
					}
					AppUtil.call(getCLBaseActivity(), mExpressPO.getAcceptUser().getMobile());
				} else if (v.getId() == R.id.mImgTakePhoto) {//查看照片小图
					// Each branch opens the zoom screen at the first image of the matching list; a
					// null or empty list does nothing.
					if (cell.getItemViewType() == TYPE_TAKE_PHOTO_BEFORE) {
						if (mExpressPO.getConfirmedImg() != null && mExpressPO.getConfirmedImg().size() > 0) {
							ImageZoomActivity.startActivity(getContext(), mExpressPO.getConfirmedImg().get(0), mExpressPO.getConfirmedImg());
						}
					} else if (cell.getItemViewType() == TYPE_TAKE_PHOTO_AFTER) {
						if (mExpressPO.getAsk4signImg() != null && mExpressPO.getAsk4signImg().size() > 0) {
							ImageZoomActivity.startActivity(getContext(), mExpressPO.getAsk4signImg().get(0), mExpressPO.getAsk4signImg());
						}
					}
				}
			}
		});
	}

    /**
     * Shows the rating dialog only when the accept user has a non-empty avatar and nickname;
     * otherwise it returns with no dialog. signedAt is turned into a string for GetTime, and a
     * submission passes the message and star count to requestAddComment.
     */
    private void showCommentDialog() {
		if(mExpressPO.getAcceptUser() == null) {
			return;
		}
		if(mExpressPO.getAcceptUser() == null) {
			return;
		}
		if(TextUtils.isEmpty(mExpressPO.getAcceptUser().getAvatar())) {
			return;
		}
		if(TextUtils.isEmpty(mExpressPO.getAcceptUser().getNickname())) {
            return;
        }

        // Stored in the field because requestAddComment's onFinish dismisses it through that
        // field.
        dialog = new CourierEvaluateDialog(getContext());
        dialog.submit(mExpressPO.getAcceptUser().getAvatar(), mExpressPO.getAcceptUser().getNickname(), GetTime.getTime(mExpressPO.getSignedAt() + ""), new CourierEvaluateDialog.OnClick() {
            @Override
            public void onClick(String msg, int ratingCount) {
                requestAddComment(msg, ratingCount);
            }
        });
        dialog.show();
    }

    /**
	 * 填充页面的固定数据
	 */
	private void fillData() {
		// Runs after every detail load, so the cancel button, the comment check and the pay tip
		// are recomputed on each refresh.
		if (mExpressPO != null) {
			boolean canCancel = false;
			// Cancel is offered only when the order is not expired and its state ordinal is below
			// confirmed, which again depends on the enum order.
			if (mExpressPO.getState() != ExpressOrderStatus.expired &&
					mExpressPO.getState().ordinal() < ExpressOrderStatus.confirmed.ordinal()) {
				canCancel = true;
			}

			if (canCancel) {
				setRightTxt(R.string.cancel_order);

				showRightTxt();
			} else {
				hideRightTxt();
			}

			// Because fillData runs on each reload, a completed order still not commented asks the
			// server again each time and can reopen the rating dialog.
			if (!isEvaluating && mExpressPO.getState().ordinal() == ExpressOrderStatus.completed.ordinal()) {
				getCommentState();
			}

			// The tip's positive button opens the same pay screen as the cell's action button; its
			// negative button does nothing.
			if (mExpressPO.getState() == ExpressOrderStatus.confirmed || mExpressPO.getState() == ExpressOrderStatus.todo) {
				mMaterialTip.withTextRes(R.string.tips_request_sender_pay)
						.withButtonListener(new ButtonListener() {
							@Override
							public void onPositive(MaterialTip materialTip) {
								showPayPanel();
							}

							@Override
							public void onNegative(MaterialTip materialTip) {

							}
						});
				mMaterialTip.show();
			}
		}
	}

	/**
	 * Builds a fresh task on each call and replaces the field. showDialog switches both the
	 * progress and the error dialog, so silent reloads show neither.
	 */
	private void requestExpressDetailTask(final boolean showDialog) {
		mRequestExpressDetailTask = new RequestTask<ExpressPO>(getContext()) {
			@Override
			public void onRequestEnd(final AppPO<ExpressPO> po) {
				mExpressPO = po.getData();
				// The comment flag is set before setupData so that the rebuilt cells already
				// reflect it.
				mSenderExpressAdapter.setCommentPO(isEvaluating);
				mSenderExpressAdapter.setupData(mExpressPO);
				fillData();
			}

			@Override
			public AppPO<ExpressPO> doInBackground(final Object... params) throws Exception {
				AppPO<ExpressPO> result = ApiManager.getInstance().obtainExpressOrderDetail(createRequestBuilder(), mExpressOrderId);
				return result;
			}

			@Override
			protected void onFinish() {
				super.onFinish();
				// The layout is checked because the task can finish after the bound view is gone.
				if (mSwipeToLoadLayout != null) {
					mSwipeToLoadLayout.setRefreshing(false);
				}
			}
		};
		mRequestExpressDetailTask.setShowErrorDialog(showDialog);
		mRequestExpressDetailTask.setShowProgressDialog(showDialog);
		mRequestExpressDetailTask.execute();
	}

	/**
	 * 请求对返航单确认取回货物
	 */
	private void requestSign4ReturnOrderTask() {
		// Uses the activity as context; on completion it reloads the order silently to show the
		// new state.
		mRequestSign4ReturnExpressTask = new RequestTask<Void>(getCLBaseActivity()) {
			@Override
			public void onRequestEnd(final AppPO<Void> po) {
				requestExpressDetailTask(false);
			}

			@Override
			public AppPO<Void> doInBackground(final Object... params) throws Exception {
				AppPO<Void> result = ApiManager.getInstance().sign4ReturnExpressOrder(createRequestBuilder(), mExpressPO.getId());
				return result;
			}
		};
		mRequestSign4ReturnExpressTask.setShowProgressDialog(true);
		mRequestSign4ReturnExpressTask.setShowErrorDialog(true);
		mRequestSign4ReturnExpressTask.execute();
	}

	/**
	 * 打开支付方式选择页面
	 */
	public void showPayPanel() {
		// Hides the payment tip first. A second tap within the double-click window does nothing.
		mMaterialTip.hide();
		if (ClickUtils.isFastDoubleClick()) {
		} else {
			NewOrderTwoDatas orderTwoRoot = new NewOrderTwoDatas();
			Intent intent = new Intent(getActivity(), PayStyleActivity.class);
			orderTwoRoot.setPay_sn(mExpressPO.getId());
			// 下单后 30 分钟内需完成支付
			orderTwoRoot.setSurplusTime(mExpressPO.getCreatedAt() / 1000 + 1800L);
			intent.putExtra("total_price", (double) mExpressPO.getTotalPrice());
			intent.putExtra("bean", orderTwoRoot);
			intent.putExtra("pay_type", "courier");
			// Request code 10000 is matched in onActivityResult, which closes this screen when
			// payment returns RESULT_OK.
			startActivityForResult(intent, 10000);
		}
	}

	private void requestPay() {
		if (mExpressPO == null || mExpressPO.getState() == null) {
			return;
		}
		boolean isConfirmed = mExpressPO.getState() == ExpressOrderStatus.confirmed || mExpressPO.getState() == ExpressOrderStatus.todo;
		if (PayType.wechat == mPayType) {
			if (isConfirmed)
				requestWeiXinTask();
			else
				requestCancelPayOrderWithWeChat();
		} else {
			if (isConfirmed)
				requestAliPay();
			else
				requestCancelPayOrderWithAliPay();
		}
	}

	/**
	 * 支付宝支付
	 */
	private void requestAliPay() {
		// Two steps run in one background call: the server returns a config, then PayTask.pay
		// blocks until the Alipay flow ends and its raw result is wrapped in mAliPayResult.
		if (mExpressPO != null && (mExpressPO.getState().equals(ExpressOrderStatus.confirmed) || mExpressPO.getState().equals(ExpressOrderStatus.todo))) {
			mRequestAliPayTask = new RequestTask<AliPayPO>(getContext()) {
				@Override
				public void onRequestEnd(final AppPO<AliPayPO> po) {
					// Passes null for the WeChat result so that only the Alipay result is checked.
					// Paying again reopens the pay panel, and success reloads the order silently.
					AppPayResultUtil.handlePay(getCLBaseActivity(), null,
							mAliPayResult, new AppPayResultUtil.CallBack() {
								@Override
								public void onRePayAgain() {
									showPayPanel();
								}

								@Override
								public void onPaySuccessEnd() {
									requestExpressDetailTask(false);
								}
							});
				}

				@Override
				protected void onProgressUpdate(final Void... values) {
					super.onProgressUpdate(values);
					// publishProgress in doInBackground lands here on the UI thread, closing the
					// progress dialog before the Alipay screen runs.
					dismissProgressDialog();
				}

				@Override
				public AppPO<AliPayPO> doInBackground(final Object... params) throws Exception {
					AppPO<AliPayPO> result = ApiManager.getInstance().expressPayWithAliPay(createRequestBuilder(), mExpressPO.getId());
					if (result != null && result.isSucceeded() && result.getData() != null) {
						publishProgress();
						PayTask payTask = new PayTask(getActivity());
						String aliPayData = payTask.pay(result.getData().getConfig(), true);
						mAliPayResult = new AliPayResult(aliPayData);
					} else {
						// A failed or empty server reply becomes null, so the Alipay SDK is never
						// started.
						result = null;
					}
					return result;
				}
			};
			mRequestAliPayTask.setShowErrorDialog(true);
			mRequestAliPayTask.setShowProgressDialog(true);
			mRequestAliPayTask.execute();
		} else {
			AppUtil.showSnackBar(getRootView(), getString(R.string.tip_order_fail));
		}
	}

    /**
     * 取消订单退款AliPay
     */
    public void requestCancelPayOrderWithAliPay() {
        // Allowed only when the state ordinal is at least paid; otherwise a failure snackbar is
        // shown. The background and result handling match requestAliPay, but the config comes from
        // the cancel endpoint.
        if (mExpressPO != null && mExpressPO.getState().ordinal() >= ExpressOrderStatus.paid.ordinal()) {
            mRequestCancelOrderAliPayTask = new RequestTask<AliPayPO>(getContext()) {
                @Override
                public void onRequestEnd(final AppPO<AliPayPO> po) {
                    Log.v(TAG, "cancel order AliPay>>" + po.getData());
					AppPayResultUtil.handlePay(getCLBaseActivity(), null,
							mAliPayResult, new AppPayResultUtil.CallBack() {
								@Override
								public void onRePayAgain() {
									showPayPanel();
								}

								@Override
								public void onPaySuccessEnd() {
									requestExpressDetailTask(false);
								}
							});
                }

                @Override
                protected void onProgressUpdate(final Void... values) {
                    super.onProgressUpdate(values);
                    dismissProgressDialog();
                }

                @Override
                public AppPO<AliPayPO> doInBackground(final Object... params) throws Exception {
                    AppPO<AliPayPO> result = ApiManager.getInstance().cancelExpressPayWithAliPay(createRequestBuilder(), mExpressPO.getId());
                    if (result != null && result.isSucceeded() && result.getData() != null) {
                        publishProgress();
                        PayTask payTask = new PayTask(getActivity());
                        String aliPayData = payTask.pay(result.getData().getConfig(), true);
                        mAliPayResult = new AliPayResult(aliPayData);
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
            mRequestCancelOrderAliPayTask.setShowErrorDialog(true);
            mRequestCancelOrderAliPayTask.setShowProgressDialog(true);
            mRequestCancelOrderAliPayTask.execute();
        } else {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_cancel_order_fail));
        }
    }

    /**
     * 微信支付
     */
    public void requestWeiXinTask() {
        // Only requests the WeChat order here. onRequestEnd stores it in mWeiXinPayPO and hands it
        // to WeChat, and the outcome is checked in onResume when the user returns.
        if (mExpressPO != null && (mExpressPO.getState().equals(ExpressOrderStatus.confirmed) || mExpressPO.getState().equals(ExpressOrderStatus.todo))) {
            mRequestWeiXinPayTask = new RequestTask<WeiXinPayPO>(getContext()) {
                @Override
                public void onRequestEnd(final AppPO<WeiXinPayPO> po) {
                    Log.v(TAG, "WeiXinPayPO>>" + po.getData());
                    mWeiXinPayPO = po.getData();
                    ApiManager.weChatPay(getContext(), po.getData());
                }

                @Override
                public AppPO<WeiXinPayPO> doInBackground(final Object... params) throws Exception {
                    AppPO<WeiXinPayPO> result = ApiManager.getInstance().expressPayWithWeiXin(createRequestBuilder(), mExpressPO.getId());
                    return result;
                }
            };
            mRequestWeiXinPayTask.setShowErrorDialog(true);
            mRequestWeiXinPayTask.setShowProgressDialog(true);
            mRequestWeiXinPayTask.execute();
        } else {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_order_fail));
        }
    }

    /**
     * 取消订单退款微信
     */
    public void requestCancelPayOrderWithWeChat() {
        // Same paid-or-later guard as the Alipay refund. The returned order is stored so that
        // onResume checks the refund payment outcome the same way.
        if (mExpressPO != null && mExpressPO.getState().ordinal() >= ExpressOrderStatus.paid.ordinal()) {
            mRequestCancelOrderWeiXinPayTask = new RequestTask<WeiXinPayPO>(getContext()) {
                @Override
                public void onRequestEnd(final AppPO<WeiXinPayPO> po) {
                    Log.v(TAG, "cancel order WeiXinPayPO>>" + po.getData());
                    mWeiXinPayPO = po.getData();
                    ApiManager.weChatPay(getContext(), po.getData());
                }

                @Override
                public AppPO<WeiXinPayPO> doInBackground(final Object... params) throws Exception {
                    AppPO<WeiXinPayPO> result = ApiManager.getInstance().cancelExpressPayWithWeiXin(createRequestBuilder(), mExpressPO.getId());
                    return result;
                }
            };
            mRequestCancelOrderWeiXinPayTask.setShowErrorDialog(true);
            mRequestCancelOrderWeiXinPayTask.setShowProgressDialog(true);
            mRequestCancelOrderWeiXinPayTask.execute();
        } else {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_cancel_order_fail));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mExpressPO != null && mWeiXinPayPO != null) {
            AppPayResultUtil.handlePay(getCLBaseActivity(), mWeiXinPayPO, null, new AppPayResultUtil.CallBack() {
                @Override
                public void onRePayAgain() {
                    showPayPanel();
                }

                @Override
                public void onPaySuccessEnd() {
                    requestExpressDetailTask(false);
                }
            });
            mWeiXinPayPO = null;
        }
    }

	/**
	 * Posts the rating for the order's accept user with the fixed type "expressCourier". On
	 * completion it marks the order commented, updates the adapter and shows a success dialog
	 * whose OK button closes the activity. onFinish dismisses the rating dialog field, so
	 * showCommentDialog must have created it.
	 */
	public void requestAddComment(final String content, final int starNum) {
		mRequestAddCommentTask = new RequestTask<CommentPO>(getContext()) {
			@Override
			public void onRequestEnd(final AppPO<CommentPO> po) {
				isEvaluating = true;
				mSenderExpressAdapter.setCommentPO(isEvaluating);
				new MaterialDialog.Builder(getContext())
						.content(R.string.comment_success)
						.positiveText(R.string.common_ok)
						.callback(new MaterialDialog.ButtonCallback() {
							@Override
							public void onPositive(final MaterialDialog dialog) {
								getCLBaseActivity().finish();
							}
						})
						.build()
						.show();
			}

			@Override
			public AppPO<CommentPO> doInBackground(final Object... params) throws Exception {
				AppPO<CommentPO> result = ApiManager.getInstance().addComment(createRequestBuilder(), mExpressOrderId, mExpressPO.getAcceptUserId(), "expressCourier", null, content, starNum);
				return result;
			}

			@Override
			protected void onFinish() {
				super.onFinish();
				dialog.dismiss();
			}
		};
		mRequestAddCommentTask.setShowErrorDialog(true);
		mRequestAddCommentTask.setShowProgressDialog(true);
		mRequestAddCommentTask.execute();
	}

	/**
	 * Opens this fragment in the common fragment activity, passing the order id under
	 * KEY_EXPRESS_ID.
	 */
	public static void gotoFragment(final CLBaseActivity activity, final String expressId) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_EXPRESS_ID, expressId);
		activity.startCommonFragmentActivity(SenderExpressFragment.class, bundle, false);
	}

	@Override
	public void onJPushMessageRedirect(final String action, final int msgId, final JsonObject extra) {
		if (extra.has("expressOrder_id")) {
			String id = extra.getAsJsonPrimitive("expressOrder_id").getAsString();
			if (id != null && mExpressPO != null && TextUtils.equals(id, mExpressPO.getId())) {
				requestExpressDetailTask(false);
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Cancels a detail load still in flight when the view is torn down.
		super.onDestroyView();
		if (mRequestExpressDetailTask != null) {
			mRequestExpressDetailTask.cancel();
		}
	}

	/**
	 * Runs with the task's default dialog settings. A false reply opens the rating dialog, and a
	 * true reply only pushes the flag to the adapter.
	 */
	public void getCommentState() {
		mRequestCommentState = new RequestTask<Boolean>(getContext()) {
			@Override
			public void onRequestEnd(final AppPO<Boolean> po) {
				isEvaluating = po.getData();
				if (!isEvaluating) {
					showCommentDialog();
				} else {
					mSenderExpressAdapter.setCommentPO(isEvaluating);
				}
			}

			@Override
			public AppPO<Boolean> doInBackground(final Object... params) throws Exception {
				AppPO<Boolean> result = ApiManager.getInstance().getCommentState(createRequestBuilder(), mExpressOrderId);
				return result;
			}

		};
		mRequestCommentState.execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10000) {
			if (resultCode == Activity.RESULT_OK) {
				getCLBaseActivity().finish();
			}
		}
	}
}
