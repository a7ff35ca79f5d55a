// Stand-in for the TalkingData analytics SDK's account: writes what it is handed to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS,
		TYPE1,
		TYPE2,
		TYPE3
	}

	private final String mAccountId;

	private TDGAAccount(String accountId) {
		mAccountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.d(TalkingDataGA.TAG, "setAccount, " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType accountType) {
		Log.d(TalkingDataGA.TAG, "setAccountType, " + mAccountId + ", " + accountType);
	}
}
