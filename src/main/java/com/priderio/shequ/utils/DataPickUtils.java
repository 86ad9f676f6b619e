/*
 * Finds which powers of two from 1 to 64 add up to a target sum and reports their indexes, largest
 * first, to a listener. The constructor stores the target and resets static state shared by all
 * instances. start then builds the powers and runs a greedy search through startMath and action.
 * If that search finds nothing, start falls back to a single-power match.
 */
package com.priderio.shequ.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * DataPickUtils
 * 设计拼数算法
 */
public class DataPickUtils {

    private static List<Integer> findNumIndex ;
    private static boolean findon;
    private static int sum;
    private static int powersOfTwo[];
    private DataPickResultListener dataPickResultListener;
    private static boolean someoneEqualSum;

    public DataPickUtils(int sum, DataPickResultListener dataPickResultListener) {
        this.dataPickResultListener = dataPickResultListener;
        this.sum = sum;
        findon = false;
        findNumIndex = new ArrayList<Integer>();
        someoneEqualSum = false;
    }

    public void start(){
        //设置2的幂
        int n=1;// 2的0次幂为初始
        int hownumbers=7;// 2的次幂的总个数
        powersOfTwo = new int[hownumbers];
        // Seven powers, 1 through 64, so the largest reachable sum of distinct ones is 127.
        for (int i = 0; i < hownumbers; i++) {
            powersOfTwo[i] = n;
            n *= 2;//建立数组
        }
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0 ; i < powersOfTwo.length; i++)
            list.add(powersOfTwo[i]);
        startMath(list,sum);
        // The search never starts from index 0, and a lone power always overshoots when the next
        // smaller one is added, so a target that is itself a power is found only here: for sum 2,
        // 2+1=3 is too large, so this loop reports [1].
        if (!findon)
            for (int i = 0 ; i <powersOfTwo.length ; i++) {
                if (powersOfTwo[i] == sum){
                    findNumIndex.clear();
                    findNumIndex.add(i);
                    if (dataPickResultListener!=null){
                        dataPickResultListener.onDataPickResult(findNumIndex);
                    }
                    break;
                }
            }
    }

    public void startMath(List<Integer> originData, double sum) {
        if (someoneEqualSum) {
            System.out.println("相加等于" + sum + "的数组为：");
            System.out.println(sum);
            System.out.println("-----------------------");
        }
        for (int i = 0; i <=originData.size()-2; i++) {
            findNumIndex.clear();
            findNumIndex.add(originData.size() - 1-i);
            // Each pass starts one power lower, down to index 1, and reuses the same list, so a
            // listener that keeps findNumIndex must copy it before the next pass clears it.
            action(originData, originData.get(originData.size() - 1-i),originData.size() - 1-i, sum);
        }
    }

    public  void action(List<Integer> originData,double temp,int index,double sum) {
        if (index == 0)
            return;
        else if ((temp+originData.get(index - 1)) > sum)
            action(originData, temp, index - 1, sum);
        else if ((temp+originData.get(index - 1)) < sum){
            findNumIndex.add(index - 1);
            action(originData, temp + originData.get(index - 1), index - 1,sum);}
        else if ((temp+originData.get(index - 1)) == sum){
            findNumIndex.add(index - 1);
            findon=true;
            if (dataPickResultListener!=null){
                dataPickResultListener.onDataPickResult(findNumIndex);
            }
        }
    }

    public interface  DataPickResultListener {
        void onDataPickResult(List<Integer> findNumIndex);
    }

}
