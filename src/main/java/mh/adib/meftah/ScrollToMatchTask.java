package mh.adib.meftah;

class ScrollToMatchTask implements Runnable {
    private final Show show;
    ScrollToMatchTask(Show show) {
        this.show = show;
    }

    @Override
    public void run()
    {
	    // scroll to the line at the same relative position as the match index
	    int percentage = (int) ((double)Integer.valueOf(show.extras.getString("index").toString())/show.contentView.getText().toString().length()*100.0);
	    int line = (int) ((double) show.contentView.getLineCount()*percentage/100.0) - 2;
		if (line>0) {
			int lineTop = show.contentView.getLayout().getLineTop(line);
			show.scroller.scrollTo(0, lineTop);
		}
    }
}
