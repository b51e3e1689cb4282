package kom.itbeankit.mm.diskscheduling.schedulingmodel;

/**
 * The class <code>DiskSchedulingModel</code> runs several disk scheduling
 * algorithms side by side on the same requests, as learning level 3 shows
 * them. Slot 0 to 6 hold FCFS, SCAN, C-SCAN, EDF, SCAN-EDF, Accurate SCAN-EDF
 * and Group Sweeping; only the active ones are run.
 */
public class DiskSchedulingModel{

	/** The seven algorithms, one per slot. */
	private Scheduling[] algorithm = {
		new FCFS_Scheduling(), new SCAN_Scheduling(), new CSCAN_Scheduling(),
		new EDF_Scheduling(), new SCANEDF_Scheduling(),
		new AccurateSCANEDF_Scheduling(), new GroupSweepingScheduling()};

	/** true for the slots whose algorithm is run. */
	private boolean[] active = new boolean[algorithm.length];

	/**
	 * Runs every active algorithm one time step.
	 * @return per slot the head position now and one step later; 0 for an
	 * inactive slot
	 */
	public int[][] startSearch(int time){
		// Inactive slots keep the {0, 0} that the new array starts with.
		int[][] distance = new int[algorithm.length][2];
		for (int i = 0; i < algorithm.length; i++)
			if (active[i])
				distance[i] = algorithm[i].startSearchRun(time);
		return distance;
	}

	/** Resets all algorithms to the beginning of their run. */
	public void resetSearch(){
		for (int i = 0; i < algorithm.length; i++)
			algorithm[i].resetSearchRun();
	}

	/**
	 * Sets the disk of all algorithms.
	 * @param disk [0] the rotation time, [1] the seek/read ratio in tenths; 0
	 * leaves that value as it is
	 */
	public void setDiskParameter(int[] disk){
		for (int i = 0; i < algorithm.length; i++){
			// disk[1] is given in tenths, so 15 sets a ratio of 1.5.
			if (disk[0] != 0)
				algorithm[i].setRotationtime(disk[0]);
			if (disk[1] != 0)
				algorithm[i].setSeekReadRatio(disk[1]/10.0f);
		}
	}

	/**
	 * Changes one request of all algorithms.
	 * @param search a deadline change: [0] -1, [2] the deadline, [3] the
	 * request; a track change: [0] the track, [1] the request, [2] -1
	 */
	public void setSearchParameter(short[] search){
		for (int i = 0; i < algorithm.length; i++){
			// A -1 in field 0 means a deadline change even when field 2 is -1 too. Algorithms
			// without deadlines skip it.
			if (search[0] == -1){
				if (algorithm[i] instanceof MultimediaDiskScheduling)
					((MultimediaDiskScheduling)algorithm[i]).setDeadline(search[3], search[2]);
			}
			else if (search[2] == -1)
				algorithm[i].setRequestedTrack(search[1], search[0]);
		}
	}

	/**
	 * The slot numbers follow the order of the algorithm array.
	 */
	public boolean isFCFS_Active(){ return active[0]; }
	public void setFCFS_Active(boolean b){ active[0] = b; }
	public boolean isSCAN_Active(){ return active[1]; }
	public void setSCAN_Active(boolean b){ active[1] = b; }
	public boolean isCSCAN_Active(){ return active[2]; }
	public void setCSCAN_Active(boolean b){ active[2] = b; }
	public boolean isEDF_Active(){ return active[3]; }
	public void setEDF_Active(boolean b){ active[3] = b; }
	public boolean isSCANEDF_Active(){ return active[4]; }
	public void setSCANEDF_Active(boolean b){ active[4] = b; }
	public boolean isAccurateSCANEDF_Active(){ return active[5]; }
	public void setAccurateSCANEDF_Active(boolean b){ active[5] = b; }
	public boolean isGroupSweeping_Active(){ return active[6]; }
	public void setGroupSweeping_Active(boolean b){ active[6] = b; }
}//end class DiskSchedulingModel
