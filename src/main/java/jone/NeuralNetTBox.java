package jone;

class NeuralNetTBox
{
    public static final int tansig =0;
    public static final int logsig =1;
    public static final int purelin=2;
    public static final int hardlim=3;
    public static final int hardlims=4;
    public static final int satlin=5;
    public static final int satlins=6;

    static String printDouble(double a,int d)
    {
        String x = a+"      ";

        int l =  x.length()>d?d:x.length();
        return x.substring(0,l);

    }


    static double tansig(double x)
    {
        return 2/(1+Math.exp(-2*x))-1;
    }

    static double tansigd(double x)
    {
        double X = tansig(x);
        return (1-X*X);
    }

    static double f(double x,int func,boolean training)
    {
        //satlin and hardlim are replaced by logsig during training
        if (training && (func == satlin || func == hardlim))
            func = logsig;

        //satlins and hardlims are replaced by tansig during training
        if (training && (func == satlins || func == hardlims))
            func = tansig;


        switch (func)
        {
        case 0: return tansig(x);
        case 1: return logsig(x);
        case 2: return x;
        case 3: return hardlim(x);
        case 4: return hardlims(x);
        case 5: return satlin(x);
        case 6: return satlins(x);
        default: return tansig(x);
        }
    }

    static double df(double x,int func,boolean training)
    {
        //satlin and hardlim are replaced by logsig during training
        if (training && (func == satlin || func == hardlim))
            func = logsig;

        //satlins and hardlims are replaced by tansig during training
        if (training && (func == satlins || func == hardlims))
            func = tansig;

        switch (func)
        {
        case 0: return tansigd(x);
        case 1: return logsigd(x);
        case 2: return 1.0;
        case 3: return hardlim(x);
        case 4: return hardlims(x);
        case 5: return satlin(x);
        case 6: return satlins(x);
        default: return tansig(x);
        }
    }

    static int convertType(String type)
    {
             if (type.equals("tansig") ) return 0;
             if (type.equals("logsig")) return 1;
             if (type.equals("purelin")) return 2;
             if (type.equals("hardlim")) return 3;
             if (type.equals("hardlims")) return 4;
             if (type.equals("satlin")) return 5;
             if (type.equals("satlins")) return 6;

             return 0;


    }

    static double logsig(double x)
    {
         return 1/(1+Math.exp(-x));
    }

    static double logsigd(double x)
    {
         double lsig = logsig(x);
         return lsig*(1-lsig);
    }

    static double hardlim(double x)
    {
        if (x >=0) return 1;
        return 0;
    }

    static double hardlims(double x)
    {
        if (x>=0) return 1;
        return -1;
    }

    static double [] applyFAddBias(double[] v, int type, boolean t)
    {
        double[] nextinputs = new double[v.length+1];
        for (int  i =0; i<v.length;i++)
        {
            nextinputs[i]=f(v[i],type,t);
        }
        nextinputs[nextinputs.length-1]=-1;
        return nextinputs;

    }

    static double purelin(double x)
    {
        return x;
    }

    static double satlin(double x)
    {
        if (x <=0)
            return 0;
        else
            if (x>=1)
                return 1;
            else
                return x;
    }

    static double satlins(double x)
    {
        if (x <=-1)
            return -1;
        else
            if (x>=1)
                return 1;
            else
                return x;
    }

    static String printVector(double[] a, int n)
    {
        String s="";
        for (int i=0;i<n;i++)
        {
            s = s+printDouble(a[i],6)+" ";
        }
        return s;
    }

    static double[] multvectorbymatrix(double[][] m, double[] p, int n)
    {
        double dot[] = new double[n];
        for (int i=0;i< n; i++)
        {
             dot[i] = 0.0;
             for (int j=0;j< p.length;j++)
               dot[i]+= p[j]*m[j][i];
        }
        return dot;

    }

}
