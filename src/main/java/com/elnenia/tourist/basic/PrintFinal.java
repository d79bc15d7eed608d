/*
 * Prints ticket labels through Java 2D. PrintLabel builds a page of the configured paper size,
 * wraps this Printable in a Book for PageNumbers pages and sends it to the printer named
 * "TouristPrint". If that printer is not found, the job keeps its default service. print then
 * draws a rule, three fixed captions and the ticket code, name and price from the PrinterInfo at
 * positions taken from the static fields. These statics are read at print time, so they must be
 * set beforehand, as main does by calling TouristFinal.initializeConfig first.
 */
package com.elnenia.tourist.basic;

import com.elnenia.tourist.model.PrinterInfo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.standard.PrinterName;

public class PrintFinal implements Printable{
	public static int PAPER_WIDTH; //纸张宽
	
	public static int PAPER_HEIGHT; //纸张高
	
	// 打印票号条码设置
	
	public static float TICKETCODE_LEFT;
	public static float TICKETCODE_TOP;
	public static String TICKETCODE_FONTNAME;
	public static int TICKETCODE_FONTSIZE;
	public static int TICKETCODE_FONTBOLD;
	

	// 打印票名设置
	public static float TICKETNAME_LEFT;
	public static float TICKETNAME_TOP;
	public static String TICKETNAME_FONTNAME;
	public static int TICKETNAME_FONTSIZE;
	public static int TICKETNAME_FONTBOLD;


	// 打印票价设置
	public static float TICKETPRICE_LEFT;
	public static float TICKETPRICE_TOP;
	public static String TICKETPRICE_FONTNAME;
	public static int TICKETPRICE_FONTSIZE;
	public static int TICKETPRICE_FONTBOLD;

	// 打印条码设置
	public static int BARCODE_LEFT;
	public static int BARCODE_TOP;
	public static int BARCODE_WIDTH;
	public static int BARCODE_HEIGHT;

	PrinterInfo printerInfo;
	int PageNumbers;
	/**
	 * PageNumbers is both the page count appended to the Book and the bound print checks page
	 * indexes against.
	 */
	public PrintFinal(PrinterInfo printerInfo,int PageNumbers){
		this.printerInfo = printerInfo;				
		this.PageNumbers = PageNumbers;
	}

	public void PrintLabel(){
		Book book;
		try{
			PrintService[] printService;
			book = new Book();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.PORTRAIT);
			Paper paper = new Paper();
			paper.setSize(PAPER_WIDTH, PAPER_HEIGHT);
			// Units are 1/72 inch, and the margin is 10 on each side; for example, a 360x200 paper
			// gives an imageable area starting at (10,10) that is 340 wide and 180 high.
			paper.setImageableArea(10, 10, PAPER_WIDTH - 20, PAPER_HEIGHT - 20);
			format.setPaper(paper);
			
			book.append(this, format, PageNumbers);
			
			HashAttributeSet attributeSet = new HashAttributeSet();
			attributeSet.add(new PrinterName("TouristPrint",null));
			printService = PrintServiceLookup.lookupPrintServices(null, attributeSet);
			PrinterJob job = PrinterJob.getPrinterJob();
			
			
			// With no matching service, the job keeps the default printer chosen by
			// PrinterJob.getPrinterJob.
			if (printService.length > 0){
				job.setPrintService(printService[0]);
			}
			
			job.setPageable(book);
			job.print();
		}catch(PrinterException pe){
			// Failures are only printed to the error stream; the caller gets no exception or
			// return value.
			pe.printStackTrace();
		}
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {

		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(Color.black);
		Font f = new Font ("MS PGothic",Font.PLAIN,11);
		
		g2.setFont(f);
		// Each index below PageNumbers draws identical content, because nothing below depends on
		// pi.
		if(pi >= PageNumbers)
			return Printable.NO_SUCH_PAGE;

		int yS = 30;

		// The rule at y=30 and the captions at y=50 are fixed; only the three values use the
		// configurable positions.
		g2.drawLine(30,yS,325,yS);
		g2.drawString("票号:", 30f, 50f);
		g2.drawString(String.valueOf(printerInfo.getBarCoder()), TICKETCODE_LEFT, TICKETCODE_TOP);
		g2.drawString("票型:", 160f, 50f);
		g2.drawString(String.valueOf(printerInfo.getTicketName()), TICKETNAME_LEFT, TICKETNAME_TOP);
		g2.drawString("票价:", 290f, 50f);
		g2.drawString(String.valueOf(printerInfo.getTicketPrice()), TICKETPRICE_LEFT, TICKETPRICE_TOP);		

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Prints a single page from a newly constructed PrinterInfo, in the layout of the settings file.
	 */
	public static void main(String[] args){
		TouristFinal.initializeConfig();
		PrinterInfo printerInfo = new PrinterInfo();
		PrintFinal pt = new PrintFinal(printerInfo,1);
		pt.PrintLabel();
	}

}
