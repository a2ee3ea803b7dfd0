/*
 * Checks that external storage is mounted and compares its free bytes against a size given in
 * megabytes.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import util.Logger;

public class StorageUtils {
	public static String TAG = "s";
	/**
	 * 检测是否有足够的可用指定空间
	 * @param size MB单位
	 * @return 当存储无效或不足时返回 false，当空间足够时返回true
	 */
	public static boolean hasEnoughSpace(int size){
		boolean ret = false;
		try{
			ret = isSdCardMounted();
			if(!ret){
				return ret;
			}

			// The 1024L factor promotes the product to long. For example, 4096 MB is 4294967296
			// bytes, which would overflow int. The comparison is strict, so exactly equal space
			// counts as not enough.
			ret = getAvailableSize() > size*1024L*1024;
		}catch (Exception e){
			Logger.d(TAG, "检查SD卡出错");
		}
		return ret;
	}

	/**
	 * 检测是否有足够的可用空间
	 * @param mContext
	 * @param size MB单位
	 * @return 当存储无效或不足时返回 false，当空间足够时返回true
	 */
	public static boolean checkStorage(Context mContext,int size){
		boolean isEnough = isSdCardMounted();
		if(!isEnough){
			// The same alert resource is shown for both an unmounted storage and too little space.
			ToastUtils.showAlert(2131756043);
			return isEnough;
		}

		isEnough = getAvailableSize() > size*1024L*1024;
		if(!isEnough){
			ToastUtils.showAlert(2131756043);
		}
		return isEnough;
	}
	public static boolean isSdCardMounted(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	/**
	 * 读取SD卡的可用空间
	 * @return size can be <code>0</code> if can't read storage size.
	 */
	public static long getAvailableSize(){
		File sdcardDir = Environment.getExternalStorageDirectory();
		StatFs sf;
		try{
			sf = new StatFs(sdcardDir.getPath());
		}catch(Exception e){
			// Returning 0 when StatFs cannot read the path makes every positive size requirement
			// fail.
			return 0;
		}

		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();
		return availCount*blockSize;
	}
}
