/*
 * Holds pending audio message strings and a duplicate-free list of user ids, and replays them into
 * the audio module kit when processWaitMessage is called. Callers queue messages through the live
 * list returned by getMessageList. OnMyAudioDisabled drops queued "OnMyAudioEnabled" entries so a
 * later replay does not enable audio. changeAudioPlayUser adds or removes ids.
 */
package renmelio.core.audio;

import java.util.ArrayList;
import java.util.List;

import renmelio.sdk.impl.TBAudioModuleKitImpl;

public class AudioVoeInitEvent 
{
	public boolean mbAudioConfigInit = false;
	private List<String> mListMessage =new ArrayList<String>();
	private List<Short> mListAudioPlayUser = new ArrayList<Short>();
	private TBAudioModuleKitImpl mAudioModuleKit = null;
	
	public AudioVoeInitEvent(TBAudioModuleKitImpl tbAudioModuleKit)
	{
		mAudioModuleKit = tbAudioModuleKit;
	}
	
	public void setAudioConfigInit(boolean initFlag)
	{
		mbAudioConfigInit = initFlag;
	}
	
	public boolean isAudioConfigInit()
	{
		return mbAudioConfigInit;
	}
	
	public List<String> getMessageList()
	{
		return mListMessage;
	}
	
	public void clearList()
	{
		mListMessage.clear();
		mListAudioPlayUser.clear();
	}
	
	public void changeAudioPlayUser(short uid,boolean bEnabled)
	{
		if(bEnabled)
		{
			// The short is boxed to Short, so contains compares by value.
			if(!mListAudioPlayUser.contains(uid) )
			{
				mListAudioPlayUser.add(Short.valueOf(uid));
			}
		}
		else
		{
			final int count = mListAudioPlayUser.size();
			//从后往前遍历，删除元素时不影响未访问的下标
			for(int i = count - 1;i >= 0;i--)
			{
				// equals boxes uid to Short. A Short never equals an Integer, so the short type of
				// uid matters here.
				if(mListAudioPlayUser.get(i).equals(uid))
				{
					mListAudioPlayUser.remove(i);
				}
			}
		}
	}
	
	public void OnMyAudioDisabled()
	{
		final int count = mListMessage.size();
		//从后往前遍历，删除元素时不影响未访问的下标
		for(int i = count - 1;i >= 0;i--)
		{
			if(mListMessage.get(i).equals("OnMyAudioEnabled"))
			{
				mListMessage.remove(i);
			}
		}
	}
	
	public void processWaitMessage()
	{
        // Messages run in queue order. Strings other than the two known ones are skipped silently.
        for (String message : mListMessage) 
        { 
        	if(message.equals("bindVoeService"))
        	{
        		mAudioModuleKit.bindVoeService();
        	}
        	else if(message.equals("OnMyAudioEnabled"))
        	{
        		mAudioModuleKit.OnMyAudioEnabled();
        	}
        } 
        
        for (Short uid : mListAudioPlayUser) 
        { 
        	mAudioModuleKit.TbConfMobileMediaEv_OnConfAudioStatusChanged(uid, true);
        }
		
        // Each queued item is replayed once. The kit calls above must not add to these lists
        // during the loops, or the ArrayList iterators throw ConcurrentModificationException.
        this.clearList();
	}
}
