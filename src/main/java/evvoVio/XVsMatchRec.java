package evvoVio;

/*	classes for holding information on substitute and omitted verse numbers
	when verses do not match between equipped versions
		and for matching books in ancient texts to modern book numbers (LXX)*/
	
	public class XVsMatchRec
	{
		/**
		 * Each field serves two views: nXinBk and chNum share fiOne, relVsNum and vsNum share
		 * fiTwo, filler1 and del share fiThree, so setting one changes the other.
		 */
		short
			fiOne , fiTwo , fiThree;	/*types of records*/
		

		public short getnXinBk(){
				return fiOne;
		}
		public void setnXinBk(short value){
				this.fiOne=(short)value;
		}
		public short getrelVsNum(){
				return fiTwo;
		}
		public void setrelVsNum(short value){
				this.fiTwo=(short)value;
		}
		public short getfiller1(){
				return fiThree;
		}
		public void setfiller1(short value){
				this.fiThree=(short)value;
		}
		public short getchNum(){
				return fiOne;
		}
		public void setchNum(short value){
				this.fiOne=(short)value;
		}
		public short getvsNum(){
			return fiTwo;
		}
		public void setvsNum(short value){
				this.fiTwo=(short)value;
		}
		public short getdel(){
				return fiThree;
		}
		public void setdel(short value){
				this.fiThree=(short)value;
		}
	}

;
