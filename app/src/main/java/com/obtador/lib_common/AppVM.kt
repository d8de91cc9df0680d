package com.obtador.lib_common

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.obtador.lib_common.data.model.PayResultModel
import com.obtador.lib_common.data.model.VideoModel
import com.obtador.lib_common.data.push.PushLiveBean
import com.obtador.lib_common.data.push.PushTextBean
import com.obtador.lib_common.data.push.PushUrlBean
import com.obtador.lib_common.livedata.UnPeekLiveData
import com.obtador.lib_common.livedata.share.WXAuthEntity

/*
 * 全局事件与状态ViewModel
 */
class AppVM(application: Application) : AndroidViewModel(application) {

    //深色模式开关
    @JvmField
    var darkModeSwitch = UnPeekLiveData<Boolean>()

    //底部tab切换
    val bottomTabChange: UnPeekLiveData<Int> by lazy { UnPeekLiveData<Int>() }

    //登陆状态变化
    @JvmField
    var loginState = UnPeekLiveData<Boolean>()

    /**
     * 当前播放的视频
     */
    @JvmField
    var currentPlayVideo = UnPeekLiveData<VideoModel>()

    //微信授权回调
    @JvmField
    var weixinAuth = UnPeekLiveData<WXAuthEntity>()

    //购买课程成功
    @JvmField
    var buyCourse = UnPeekLiveData<Boolean>()

    //课程评论成功
    @JvmField
    var commentCourse = UnPeekLiveData<Boolean>()

    //支付回调
    @JvmField
    var payCallback = UnPeekLiveData<PayResultModel>()

    //主页刷新
    @JvmField
    var refreshMainPage = UnPeekLiveData<Boolean>()

    //推送跳转链接
    @JvmField
    var pushUrl = UnPeekLiveData<PushUrlBean>()

    //推送文本
    @JvmField
    var pushText = UnPeekLiveData<PushTextBean>()

    //推送跳转直播
    @JvmField
    var pushLive = UnPeekLiveData<PushLiveBean>()

    //习题首页切换科目
    val homeSubjectChange: UnPeekLiveData<Int> by lazy { UnPeekLiveData<Int>() }

    //视频下载完成 通知页面刷新
    @JvmField
    var videoDownloadComplet = UnPeekLiveData<String>()

    //设置考试目标成功
    @JvmField
    var setTargetSuccess = UnPeekLiveData<Boolean>()

    //刷新订单列表
    @JvmField
    var refreshOrderList = UnPeekLiveData<Boolean>()

    //刷新拼团列表
    @JvmField
    var refreshGroupBuyList = UnPeekLiveData<Boolean>()

    //刷新最后1页
    @JvmField
    var refreshLastPage = UnPeekLiveData<Boolean>()

    //检测是否是免费课程
    @JvmField
    var checkFreeCourse = MutableLiveData<Boolean>()
    //检测是否是新人免费课程
    @JvmField
    var checkNewFreeCourse = MutableLiveData<Boolean>()

    //刷新打榜页和获奖记录页
    @JvmField
    var refreshStarOrWongPage = UnPeekLiveData<Boolean>()

    //检测更新
    @JvmField
    var checkAppUpdate = UnPeekLiveData<Boolean>()

    //观看视频记录进度
    @JvmField
    var watchVideoProgress = UnPeekLiveData<Int>()

    //显示应用市场评价弹框
    @JvmField
    var showGoMarketDialog = UnPeekLiveData<Boolean>()

    //显示悬浮条
    @JvmField
    val showFloatBar = UnPeekLiveData<Boolean>()
}
