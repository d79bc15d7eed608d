/*
 * Supplies fixed sample cars, cards and drivers, building new lists on every call so callers may
 * change what they get back. Only the type argument of queryCards changes which items are
 * returned.
 */
package com.elnenia.driver.basic;

import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.CardInfo;
import com.elnenia.driver.model.DriverInfo;

import java.util.ArrayList;
import java.util.List;

public class TransFinal {

	/**
	 * Builds 16 cars whose plate text ends in 515 + i, so the first ends in 515 and the last in
	 * 530. Every other field is the same for each car.
	 */
	public static List<CarInfo> queryCars(String condition) {
		
		List<CarInfo> carInfos = new ArrayList<CarInfo>();
		for (int i = 0; i < 16; i++) {
			
			CarInfo carInfo = new CarInfo();
			carInfo.setCarNumber("渝FCA"+(515+i));
			carInfo.setSeatNumber("5");
			carInfo.setCargrade("小型汽车");
			carInfo.setRouteName("万云线");
			carInfo.setCarStatus("有效");
			carInfos.add(carInfo);
		}
		
		return carInfos;
	}
	public static List<CardInfo> queryCards(String type,String entityCode) {
		
		List<CardInfo> cardInfos = new ArrayList<CardInfo>();
		// type must not be null, since equals is called on it. A value other than "car" or
		// "driver" yields an empty list.
		if (type.equals("car")) {
			for (int i = 0; i < 6; i++) {
				
				CardInfo cardInfo = new CardInfo();
				cardInfo.setCardCode("110101199001011230");
				// All six car cards share one card code. Indices 2 and 3 get no RFID set; the
				// other four do.
				if (i==0) {
					cardInfo.setCardName("行驶证");
					cardInfo.setEndDate("2018-05-20");
					cardInfo.setCardRfid("abcdefg");
				}else if (i==1) {
					cardInfo.setCardName("车辆保险");
					cardInfo.setEndDate("2018-05-20");
					cardInfo.setCardRfid("abcdefg");
				}else if (i==2) {
					cardInfo.setCardName("运营证");
					cardInfo.setEndDate("2020-05-20");
				}else if (i==3) {
					cardInfo.setCardName("进站证");
					cardInfo.setEndDate("2018-08-26");
				}else if (i==4) {
					cardInfo.setCardName("技术等级");
					cardInfo.setEndDate("2018-08-26");
					cardInfo.setCardRfid("abcdefg");
				}else if (i==5) {
					cardInfo.setCardName("二级维护");
					cardInfo.setEndDate("2019-05-20");
					cardInfo.setCardRfid("abcdefg");
				}
				
				cardInfos.add(cardInfo);
			}
			
		}else if (type.equals("driver")) {
			for (int i = 0; i < 2; i++) {
				
				CardInfo cardInfo = new CardInfo();
				cardInfo.setCardCode("110101199001011230");
				if (i==0) {
					cardInfo.setCardName("驾驶证");
					cardInfo.setEndDate("2019-05-20");
					cardInfo.setCardRfid("abcdefg");
				}else if (i==1) {
					cardInfo.setCardName("从业资格证");
					cardInfo.setEndDate("2018-05-20");
					cardInfo.setCardRfid("abcdefg");
				}
				cardInfos.add(cardInfo);
			}
			
		}
		
		
		
		return cardInfos;
	}
	/**
	 * Returns eight drivers: one added before the loop plus seven from it.
	 */
	public static List<DriverInfo> queryDrivers(String condition) {
		
		List<DriverInfo> driverInfos = new ArrayList<DriverInfo>();
		DriverInfo driverInfo = new DriverInfo();
		driverInfo.setDriverName("张三");
		driverInfo.setSex("男");
		driverInfo.setIdNumber("110101199001011230");
		driverInfo.setDrivingType("C1");
		driverInfo.setDriverStatus("有效");
		driverInfos.add(driverInfo);
		
		String[] s = {"一","二","三","四","五","六","七"};
		for (int i = 0; i < 7; i++) {
			
			driverInfo = new DriverInfo();
			driverInfo.setDriverName("王小"+s[i]);
			driverInfo.setSex("男");
			// Appending i to a 17-character prefix makes the seven numbers end in 0 through 6. The
			// number for i = 0 equals the first driver's, so ID numbers repeat within this list.
			driverInfo.setIdNumber("11010119900101123"+i);
			driverInfo.setDrivingType("C1");
			driverInfo.setDriverStatus("有效");
			driverInfos.add(driverInfo);
		}
		
		
		return driverInfos;
	}
	/**
	 * rfidObj must be a CarInfo when rfidType is "car" and a DriverInfo otherwise, or the cast
	 * throws ClassCastException.
	 */
	public static void updateCardinfo(Object rfidObj, String rfidType, CardInfo cardinfo) {
		
		if ("car".equals(rfidType)) {
			CarInfo carInfo = (CarInfo) rfidObj;
			
		}else {
			DriverInfo driverInfo = (DriverInfo) rfidObj;
			
		}
	}

}
