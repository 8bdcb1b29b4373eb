package com.melrelor.doctor.entity;

/**
 * Holder of the fetal-monitor sample type. The monitor screens keep TimeData lists and plot them.
 */
public class Listener {

	public Listener() {
	}

	/**
	 * One FHR packet from the Doppler: six unsigned values, in packet order. heartRate is FHR1,
	 * the value the graph plots and the screens show as BPM.
	 */
	public static class TimeData {
		public int heartRate;
		public int heartRate2;
		public int toco;
		public int afm;
		public int signal;
		public int battery;

		public TimeData(int fhr1, int fhr2, int toco, int afm, int sign, int batt) {
			this.heartRate = fhr1;
			this.heartRate2 = fhr2;
			this.toco = toco;
			this.afm = afm;
			this.signal = sign;
			this.battery = batt;
		}
	}
}
