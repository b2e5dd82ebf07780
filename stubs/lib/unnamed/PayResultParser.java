package unnamed;

/**
 * Stand-in for the Alipay SDK's check of a payment's result (the SDK can't be had): parse(tradeId)
 * answers 1 when the result's order names another payment (its check fails), 2 when the result
 * has no order to check (not paid), 0 when it names this one.
 */
public final class PayResultParser {
	private String result;

	public PayResultParser(String result){
		this.result=result;
	}

	public int parse(String tradeId){
		int start=result.indexOf("result={");
		String order=start<0?"":result.substring(start+8,Math.max(start+8,result.indexOf('}',start+8)));
		if(order.equals(""))
			return 2;
		return order.contains("out_trade_no=\""+tradeId+"\"")?0:1;
	}
}
