package kom.itbeankit.nw.ethernet;

/**
 * Polls the Table once a second while keepAgeing() returns true and ages the entries of the
 * age-time table.
 */
class CounterThread extends Thread {
	/***     agetime table code       ***/
	protected int status_agTime[];
	protected int max_num_host = 6;
	int num_host;
	protected boolean dele;
	protected boolean roll;
	protected boolean ini;
	protected int retardoPrueba;
	protected boolean sleepVariable=false;
	protected int num_del;
	protected int op;
	protected int pos_del;
	Table _communicate_with;

	public CounterThread(Table communicate_with){
		_communicate_with=communicate_with;
	}

	public void run(){			
		// Holds one counter per host slot, max_num_host being 6; a num_host greater than 6 would
		// index past its end.
		status_agTime = new int[max_num_host];
		ini = true;
		dele = false;
		roll = false;
		retardoPrueba = 0;
				
		while (_communicate_with.keepAgeing()){				
			
			try{Thread.sleep(30);}catch(Exception e){};
			ini = _communicate_with.inicio(true);
			if(ini) {
				// A restart request clears all counters, refills the table and then clears the
				// flags for restart and changed rows.
				for(int i=max_num_host-1;i>=0;i--){
				   	status_agTime[i] =0;
				}
				_communicate_with.rell_stat_agtime_tabla(0,0,true);
				ini=false;
				ini = _communicate_with.inicio(false);
				roll=_communicate_with.rowsChanged(false);
			}
			num_host = _communicate_with.num_host();
			roll=_communicate_with.rowsChanged(true);
			if (roll == false) 
			{
			    _communicate_with.del_agtime_tabla();
			    num_host=_communicate_with.num_host();
			    // Every counter goes up by one per pass; each row for which rell_stat_agtime_tabla
			    // returns 1 is counted and then removed, one roll per row, after the table is
			    // shown.
			    for(int i=(num_host-1);i>=0;i--)
			    {
				status_agTime[i]=status_agTime[i]+1;
				op=_communicate_with.rell_stat_agtime_tabla(status_agTime[i],i,false);
				if(op==1) num_del++;                                                                                    
			    }
			    _communicate_with.show_stat_agtime_tabla(); 
			    for (int t = 0; t < num_del; t++)
			    {
				    _communicate_with.roll_stat_agtime_tabla(0, 0);
			    }
			    num_del=0;
			}
			dele=_communicate_with.delete(true);        
			// A single row deletion requested by the table rolls out the row at posic_del().
			if((dele == true)){
				pos_del=_communicate_with.posic_del();
				_communicate_with.roll_stat_agtime_tabla(pos_del,1);
				dele=false;
				dele=_communicate_with.delete(false);    
			}	
                                        /* update status array */     
			for(int t=0;t<max_num_host;t++) 
			{
				status_agTime[t] = _communicate_with.return_temp(t);
			}
			/*** end agetime ***/
			try{Thread.sleep(1000);}catch(Exception e){};		
		}
	}
}
