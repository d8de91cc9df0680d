/*
 * Feeds the daily English screen through one LiveData. fetchData posts Success or Error from
 * HomeRepo. downloadImage copies Glide's file for an image URL into the public Pictures folder on
 * an IO coroutine, then posts DownloadImageSuccess with the saved path and shows a toast.
 */
package com.obtador.module_home.ui.daily_english

import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obtador.lib_common.App
import com.obtador.lib_common.http.error.ApiException
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.FileUtils
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.module_home.data.HomeRepo
import com.obtador.module_home.data.response.DailyEnglishBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget

import java.io.File
import java.util.Date
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

class DailyEnglishVM : ViewModel() {


    /**
     * Receives Success, Error and DownloadImageSuccess; postValue is used so both the repo
     * callback and coroutines can update it.
     */
    val state = MutableLiveData<DailyState>()

    fun fetchData() {
        HomeRepo.instance()
                .fetchDailyEnglish()
                .subscribe(
                        object : CommonObserver<DailyEnglishBean>() {
                            override fun onNext(t: DailyEnglishBean?) {
                                // A null emission posts nothing, so observers keep the previous
                                // state.
                                if (t != null)
                                    state.postValue(Success(t))

                            }

                            override fun onError(e: ApiException) {
                                state.postValue(Error())
                            }
                        }
                )
    }


    /**
     * Runs on viewModelScope, so it is cancelled with the ViewModel; the returned Job lets callers
     * cancel or join it.
     */
    fun downloadImage(url: String?): Job = viewModelScope.launch {
        // 根据Url从缓存中获取File
        Timber.d("线程1：%s", Thread.currentThread().name)
        val target: FutureTarget<File> = Glide.with(App.getApp())
                .asFile()
                .load(url)
                .submit()

        val deferred: Deferred<String?> = async(Dispatchers.IO) {
            Timber.d("线程2：%s", Thread.currentThread().name)
            var localFilePath: String? = null
            // 将Glide的远程图片缓存文件copy到公共图片目录中
            try {
                // Blocks this IO thread until Glide finishes; a failed load surfaces as
                // ExecutionException and leaves the path null.
                val file: File = target.get()
                val pictureFolder: File = File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "com.obtador.english")
                if (!pictureFolder.exists()) {
                    pictureFolder.mkdirs()
                }
                // The name uses the day only, so every save on the same day targets the same file
                // name.
                val fileName: String = TimeUtils.getTimeStr("yyyyMMdd", Date()) + ".jpg"
                val picFile = File(pictureFolder, fileName)
                if (FileUtils.copyFile(file, picFile, true)) {
                    localFilePath = picFile.path
                }
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                // Releases the Glide request whether the copy succeeded or threw.
                Glide.with(App.getApp()).clear(target)
            }
            localFilePath
        }

        // Suspends rather than blocks, so the toast and postValue below run back in the
        // viewModelScope coroutine.
        val path = deferred.await()
        // Null means the load failed, was interrupted, or copyFile returned false.
        if (path.isNullOrEmpty()) {
            T.show("保存失败")
        } else {
            state.postValue(DownloadImageSuccess(path))
            Timber.d("线程3：%s", Thread.currentThread().name)

            T.show("保存成功,请到手机图库查看")
        }


    }
}
