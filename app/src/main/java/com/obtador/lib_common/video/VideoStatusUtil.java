/*
 * Converts between the player SDK's download status and integer codes: 0 start, 1 complete, 2
 * error, 3 waiting or preparing, 4 stopped.
 */
package com.obtador.lib_common.video;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

public class VideoStatusUtil {

    /**
     * Any status not listed, such as Error, falls through to 2.
     */
    public static int covertVideoStatus(AliyunDownloadMediaInfo.Status status) {
        switch (status) {
            case Stop:
                return 4;
            case Start:
                return 0;
            case Wait:
                return 3;
            case Prepare:
                return 3;
            case Complete:
                return 1;
        }

        return 2;
    }

    /**
     * Code 3 always maps back to Prepare, so Wait does not survive a round trip; 4 and any unknown
     * code give Stop.
     */
    public static AliyunDownloadMediaInfo.Status covertVideoStatus(int status) {
        switch (status) {
            case 1:
                return AliyunDownloadMediaInfo.Status.Complete;
            case 2: //错误
                return AliyunDownloadMediaInfo.Status.Error;
            case 3: //路上
                return AliyunDownloadMediaInfo.Status.Prepare;
            case 0:
                return AliyunDownloadMediaInfo.Status.Start;
        }

        return AliyunDownloadMediaInfo.Status.Stop;
    }
}
