package cn.evberen.android.bean;

/**
 * Evaluation entry. The description and image lists are comma-separated and must have matching
 * counts.
 */
public class DelieveEvaluateData {
	public String id;//评分单id
	public String description;//"," 相片描述，个数和图片个数必须一致
	public String images;//多个图片使用","逗号分隔
	public int score;// 5:非常满意 4:满意 3:一般 2:不满意 1:非常不满意",
}
