/*
 * Connects the Cocos activity to HMS account and game services: sign-in and sign-out, player
 * lookup, begin and end play events, a periodic player extra-info query, the floating window and
 * an app update check. setAct must run first, because doLogin and doLoginOut use the auth service
 * it creates. getGamePlayer stores playerId and then submits GAMEBEGIN, whose response supplies
 * sessionId. gamePlayExtra and gameEnd return early until those fields are set. Results and
 * failures are only logged.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.b.a.OnCompleteListener;
import com.huawei.b.a.OnFailureListener;
import com.huawei.b.a.OnSuccessListener;
import com.huawei.b.a.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAdController 
{
	/**
	 * 900000 ms is 15 minutes, used both as the first delay and as the repeat period of the
	 * extra-info timer.
	 */
	private static final int HEARTBEAT_TIME = 900000;
	private static GameAdController _inst;
	private AppActivity m_act;

	private HuaweiIdAuthParams authParams;
	private HuaweiIdAuthService service;
	private PlayersClient playersClient;
    /**
     * Set by init(); showFloatWindowNewWay checks it so that init runs before the first show.
     */
    private boolean hasInit = false;
	
	public GameAdController()
    {
        Log.d("debug", "初始化广告管理类");
    }
	
	public static GameAdController getInst()
	{
		if(_inst == null)
		{
			_inst = new GameAdController();
		}
		return _inst;
	}
	
	public void setAct(AppActivity act) {
        m_act = act;

		PlayersClient playersClient = Games.getPlayersClient(AppActivity.m_app);
		// The default sign-in parameters are extended to request an ID token, and the auth service
		// is built from them.
		authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().createParams();
        service = HuaweiIdAuthManager.getService(AppActivity.m_app, authParams);
        System.out.println("---------ad---------设置主窗体");
    }
	
	public void doLogin() {
		 System.out.println("---------ad---------华为登陆");
		 // The sign-in result returns to the activity's onActivityResult under request code 8888.
		 m_act.startActivityForResult(service.getSignInIntent(), 8888);
	}
	
    private static final int SIGN_IN_INTENT = 3000;

    public void doLoginOut() 
    {
    	System.out.println("---------ad---------华为退出");
    	// Completion is logged whether sign-out succeeded or failed.
    	service.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				System.out.println("---------ad---------signOut complete");
			}
		});
    }
    

	/**
	 * Replaced on every successful getCurrentPlayer; timer tasks read this field when they fire,
	 * so older timers post to the newest handler.
	 */
	private Handler handler;
	/**
	 * Filled from the "transactionId" field of the GAMEBEGIN response, not from the UUID sent with
	 * the request.
	 */
	private String sessionId;
	/**
	 * Set only by getGamePlayer; gameBegin, gamePlayExtra and gameEnd return early while it is
	 * empty.
	 */
	private String playerId;

	public void getGamePlayer(){
		playersClient = Games.getPlayersClient(AppActivity.m_app);
		Task<Player> task = playersClient.getCurrentPlayer();
		task.addOnSuccessListener(new OnSuccessListener<Player>() {
			@Override
			public void onSuccess(Player player) {
				onPlayerReady(player);
			}

			public void onPlayerReady(Player player) {
                playerId = player.getPlayerId();
                System.out.println("---------ad---------getGamePlayer onSuccess playerId :" + playerId);
                // gameBegin is chained here, so GAMEBEGIN is submitted only after a player id has
                // been stored.
                gameBegin();
            }
		}).addOnFailureListener(new OnFailureListener(){
			@Override
			public void onFailure(Exception e) {
				// Failures that are not ApiException are dropped without any log.
				if (e instanceof ApiException) {
					String rtnCode = "getGamePlayer rtnCode:" + ((ApiException)e).getStatusCode();
					System.out.println("---------ad---------" + rtnCode);
				}
			}
		});
	}
	
	
	public void getCurrentPlayer(){
        PlayersClient playersClient = Games.getPlayersClient(AppActivity.m_app);
		Task<Player> task = playersClient.getCurrentPlayer();
		task.addOnSuccessListener(new OnSuccessListener<Player>() {
			@Override
			public void onSuccess(Player player) {
				showPlayerInfo(player);
			}

			public void showPlayerInfo(Player player) {
                StringBuffer sbPlayerInfoBuffer = new StringBuffer();
                sbPlayerInfoBuffer.append("display:" + player.getDisplayName());
                sbPlayerInfoBuffer.append("\n").append("openId:" + player.getOpenId());
                sbPlayerInfoBuffer.append("\n").append("unionId:" + player.getUnionId());
                sbPlayerInfoBuffer.append("\n").append("accessToken:" + player.getAccessToken());
                final String strInfo = sbPlayerInfoBuffer.toString();


				// A Handler built with no arguments binds to the looper of the thread running
				// onSuccess, so the Timer thread's messages make gamePlayExtra run on that thread.
				handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        gamePlayExtra();
                    }
                };

                // The first query runs after 15 minutes and then repeats every 15 minutes; nothing
                // in this class cancels the timer, and each call adds another one.
                Timer timer= new Timer();
                timer.schedule(new TimerTask(){
					@Override
					public void run() {
						Message message = new Message();
						handler.sendMessage(message);
					}
				}, HEARTBEAT_TIME, HEARTBEAT_TIME);

            }
		}).addOnFailureListener(new OnFailureListener(){
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ApiException) {
					String rtnCode = "getCurrentPlayer rtnCode:" + ((ApiException)e).getStatusCode();
					System.out.println("---------ad---------" + rtnCode);
				}
			}
		});
	}

	public void gamePlayExtra() {

		// Returns until getGamePlayer has stored a player id; the log then prints null or an empty
		// string.
		if (TextUtils.isEmpty(playerId)) {
			System.out.println("---------ad---------gamePlayExtra GetCurrentPlayer first." + playerId);
			return;
		}

		PlayersClient playersClient = Games.getPlayersClient(AppActivity.m_app);


		// sessionId is passed as is, so it may still be null if the GAMEBEGIN response has not
		// arrived or could not be parsed.
		Task<PlayerExtraInfo> task = playersClient.getPlayerExtraInfo(sessionId);
		task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
			@Override
			public void onSuccess(PlayerExtraInfo playerExtraInfo) {
				printExtraInfo(playerExtraInfo);
			}

			public void printExtraInfo(PlayerExtraInfo playerExtraInfo) {
				// 打印extraInfo相关信息
				if (playerExtraInfo != null) {
                     StringBuffer sb = new StringBuffer();
					sb.append("IsRealName: " + playerExtraInfo.getIsRealName())
							.append(", IsAdult: " + playerExtraInfo.getIsAdult())
							.append(", PlayerId: " + playerExtraInfo.getPlayerId())
							.append(", PlayerDuration: " + playerExtraInfo.getPlayerDuration());
					String strInfo = sb.toString();

					System.out.println("---------ad---------" + strInfo);

				} else {

                System.out.println("---------ad---------Player extra info is empty.");
				}

			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ApiException) {
					String rtnCode ="gamePlayExtra rtnCode:" + ((ApiException) e).getStatusCode();
					System.out.println("---------ad---------" + rtnCode);
				}
			}
		});
	}


	/**
	 * Needs both playerId and sessionId; GAMEEND is submitted with the session id from GAMEBEGIN
	 * as its transaction id, pairing the two events.
	 */
	public void gameEnd() {

		if (TextUtils.isEmpty(playerId)) {
            System.out.println("---------ad---------gameEnd GetCurrentPlayer first." + playerId);
			return;
		}

		if (TextUtils.isEmpty(sessionId)) {
            System.out.println("---------ad---------SessionId is empty.");
			return;
		}

		PlayersClient playersClient = Games.getPlayersClient(AppActivity.m_app);


		Task<String> task = playersClient.submitPlayerEvent(playerId,sessionId,"GAMEEND");
		task.addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String s) {
				printTraceId(s);

			}

			public void printTraceId(String traceId) {

                System.out.println("---------ad---------" + "submitPlayerEvent traceId: " + traceId);

			}
		}).addOnFailureListener(new OnFailureListener(){
			@Override
			public void onFailure(Exception e) {
				if(e instanceof ApiException){
					String rtnCode ="gameEnd rtnCode:" + ((ApiException) e).getStatusCode();
					System.out.println("---------ad---------" + rtnCode);
				}
			}
		});
	}

	public void gameBegin() {
		if (TextUtils.isEmpty(playerId)) {
			System.out.println("---------ad---------gameBegin GetCurrentPlayer first." + playerId);

			return;
		}

		// A new random id is made for each call, so calling gameBegin twice opens two separate
		// sessions, and the later response overwrites sessionId.
		String transactionId = UUID.randomUUID().toString();
		PlayersClient playersClient = Games.getPlayersClient(AppActivity.m_app);


		Task<String> task = playersClient.submitPlayerEvent(playerId,transactionId,"GAMEBEGIN");
		task.addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String s) {
				parseSession(s);
			}

			public void parseSession(String jsonRequest) {
				if (jsonRequest == null) {

					System.out.println("---------ad---------jsonRequest is null");
					return;
				}

				try {
                    JSONObject jsonObject = new JSONObject(jsonRequest);
                    // getString throws JSONException when the key is missing; the catch then
                    // leaves sessionId at its earlier value and skips the final log.
                    sessionId = jsonObject.getString("transactionId");
					System.out.println("---------ad---------sessionId:" + sessionId);

				} catch (JSONException e) {


					System.out.println("---------ad---------parse jsonArray meet json exception");
					return;
				}


                System.out.println("---------ad---------" + "submitPlayerEvent traceId: " + jsonRequest);
			}
		}).addOnFailureListener(new OnFailureListener(){
			@Override
			public void onFailure(Exception e) {
				if(e instanceof ApiException){
					String rtnCode ="gameBegin rtnCode:" + ((ApiException) e).getStatusCode();
					System.out.println("---------ad---------" + rtnCode);

				}
			}
		});
	}

	//隐藏浮窗
	public void hideFloatWindowNewWay() {
        // Unlike the show call, this does not check hasInit first.
        Games.getBuoyClient(AppActivity.m_app).hideFloatWindow();

	}
	//显示浮窗
	public void showFloatWindowNewWay() {
	    // Lazy init means the first show also starts the update check.
	    if (!hasInit) {
            init();
        }

        Games.getBuoyClient(AppActivity.m_app).showFloatWindow();

	}

	/**
	 * Can also be called directly; each call initializes the client again, sets hasInit and
	 * repeats the update check.
	 */
	public void init() {
        JosApps.getJosAppsClient(AppActivity.m_app).init();
        System.out.println("---------ad---------init success");
        hasInit = true;

        checkUpdate();

    }

	public void checkUpdate() {
        // The callback keeps its own reference to the activity, which it needs to show the update
        // dialog later.
        JosApps.getAppUpdateClient(AppActivity.m_app).checkAppUpdate(AppActivity.m_app, new UpdateCheckCallback(AppActivity.m_app));
    }

    private static class UpdateCheckCallback implements CheckUpdateCallBack {

	    private AppActivity activity;

        private UpdateCheckCallback(AppActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent is ignored without a log; only an ApkUpgradeInfo extra leads to the
            // update dialog.
            if (intent != null) {
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if(info instanceof ApkUpgradeInfo) {
                    System.out.println("---------ad---------check update success");
                    JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                } else {
                    System.out.println("---------ad---------check update failed");
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
            System.out.println("---------ad---------check update failed:onMarketInstallInfo");
        }

        @Override
        public void onMarketStoreError(int i) {
            System.out.println("---------ad---------check update failed:onMarketStoreError");
        }

        @Override
        public void onUpdateStoreError(int i) {
            System.out.println("---------ad---------check update failed:onUpdateStoreError");
        }
    }
		
}
